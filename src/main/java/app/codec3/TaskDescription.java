package app.codec3;

public final class TaskDescription extends AutoAction {
    private static int[] constants;

    // The argument is not used.
    public TaskDescription(final int state) {
        // The inherited reset() runs on every construction, whatever argument is passed.
        reset();
    }

    static {
        Static.regClass(143);
        // This must run inside the static block because getDescription indexes constants, which
        // stays null until it is filled.
        cinitclone();
    }

    public static void cinitclone() {
        // This comes first because every table below takes its sizes and indexes from constants.
        initConstants();
        // These tables are filled but never read.
        final int[] groupIds = new int[constants[0]];
        groupIds[constants[1]] = constants[1];
        groupIds[constants[2]] = constants[1];
        groupIds[constants[3]] = constants[4];
        groupIds[constants[5]] = constants[4];
        groupIds[constants[6]] = constants[7];
        groupIds[constants[8]] = constants[7];
        final int[] pairedIds = new int[constants[0]];
        pairedIds[constants[1]] = constants[9];
        pairedIds[constants[2]] = constants[9];
        pairedIds[constants[3]] = constants[10];
        pairedIds[constants[5]] = constants[10];
        pairedIds[constants[6]] = constants[11];
        pairedIds[constants[8]] = constants[11];
        final int[] evenFlags = new int[constants[0]];
        evenFlags[constants[2]] = constants[1];
        evenFlags[constants[5]] = constants[1];
        evenFlags[constants[8]] = constants[1];
        final int[] targetIds = new int[constants[0]];
        targetIds[constants[1]] = constants[12];
        targetIds[constants[2]] = constants[13];
        targetIds[constants[3]] = constants[14];
        targetIds[constants[5]] = constants[15];
        targetIds[constants[6]] = constants[16];
        targetIds[constants[8]] = constants[17];
    }

    /**
     * Step 0 shows diagnostic details, and two other steps show fixed lines. Any other step shows
     * only the heading line.
     */
    public final String getDescription() {
        String text = "";
        if (step == 0) {
            // If there is no current task, -1 from constants[18] is shown as the index, so this
            // never dereferences a null task.
            text = String.valueOf(new StringBuilder(" - TaskID: ")
                    .append(Player.current().taskId)
                    .append("\n - TaskIndex: ")
                    .append(Player.current().currentTask == null ? constants[18]
                            : Player.current().currentTask.index)
                    .append("\n - TaskMapID: ")
                    .append(TaskHelper.getMapId())
                    .append("\n - TaskNpcID: ")
                    .append(TaskHelper.getNpcId()));
        } else if (step == constants[1]) {
            text = " - Nh\u1eadn nhi\u1ec7m v\u1ee5";
        } else if (step == constants[2]) {
            text = " - Tr\u1ea3 nhi\u1ec7m v\u1ee5";
        }

        return String.valueOf(
                new StringBuilder("Auto nhi\u1ec7m v\u1ee5 level 20\n")
                        .append(text)
        );
    }

    private static void initConstants() {
        // Nineteen slots cover indexes 0 to 18, the highest index this class reads.
        constants = new int[19];
        constants[0] = 0xa7 ^ 0xa0;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x36 ^ 0x7e;
        constants[5] = 0x6d ^ 0x65 ^ (0x86 ^ 0x8a);
        constants[6] = 0x4b ^ 0x76 ^ (0x30 ^ 8);
        constants[7] = 0x9b ^ 0x85 ^ (0xc4 ^ 0xc1);
        constants[8] = 94 + 147 - 172 + 126 ^ 102 + 152 - 88 + 31;
        constants[9] = 0x93 ^ 0xc6 ^ (0x78 ^ 0x24);
        constants[10] = 0x71 ^ 0x7b;
        constants[11] = 0xb1 ^ 0xba;
        constants[12] = 51 + 14 - -47 + 85 ^ 42 + 1 - -77 + 35;
        constants[13] = 121 + 28 - -7 + 54 ^ 8 + 154 - 31 + 29;
        constants[14] = 0xe9 ^ 0x8a;
        constants[15] = 6 ^ 0x54 ^ (0x41 ^ 0x7e);
        constants[16] = 53 + 82 - -23 + 51 ^ 130 + 181 - 154 + 27;
        constants[17] = 0x52 ^ 0x25;
        constants[18] = -" ".length();
    }

    public static void clears() {
    }

}
