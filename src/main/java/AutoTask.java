/**
 * Builds the status text for an automatic task routine that moves through numbered steps held in
 * the inherited step field. A static block registers the class and fills a table of integer
 * constants before any other use. getTaskInfo reads that table and the current player's task data
 * to report what the routine is doing.
 */
public final class AutoTask extends AutoBase
{
    /**
     * Filled once by initConstants from the static block. getTaskInfo reads the entries holding 1,
     * 2 and -1 to compare steps and to stand in for a missing task index.
     */
    private static int[] constants;

    static {
        // Registration runs before cinitclone, so constants is still null at this point.
        Static.regClass(143);
        cinitclone();
    }

    public static void cinitclone() {
        // Must run first, because every array size and index below is read from constants.
        initConstants();
        // these tables are built but not kept
        int[] firstValues = new int[constants[0]];
        firstValues[constants[1]] = constants[1];
        firstValues[constants[2]] = constants[1];
        firstValues[constants[3]] = constants[4];
        firstValues[constants[5]] = constants[4];
        firstValues[constants[6]] = constants[7];
        firstValues[constants[8]] = constants[7];
        int[] secondValues = new int[constants[0]];
        secondValues[constants[1]] = constants[9];
        secondValues[constants[2]] = constants[9];
        secondValues[constants[3]] = constants[10];
        secondValues[constants[5]] = constants[10];
        secondValues[constants[6]] = constants[11];
        secondValues[constants[8]] = constants[11];
        int[] thirdValues = new int[constants[0]];
        // Only three slots are set here, and the rest keep Java's default of zero.
        thirdValues[constants[2]] = constants[1];
        thirdValues[constants[5]] = constants[1];
        thirdValues[constants[8]] = constants[1];
        int[] fourthValues = new int[constants[0]];
        fourthValues[constants[1]] = constants[12];
        fourthValues[constants[2]] = constants[13];
        fourthValues[constants[3]] = constants[14];
        fourthValues[constants[5]] = constants[15];
        fourthValues[constants[6]] = constants[16];
        fourthValues[constants[8]] = constants[17];
    }
    
    public final String getTaskInfo() {
        String string = "";
        // Step 0 gives a multi-line dump of the task fields, and steps 1 and 2 each give a fixed
        // one-line label. Any other step leaves the body empty, so only the header is returned.
        if (this.step == 0) {
            // Player.current() is called again for each field, so each value is read as it is
            // appended. When no task object exists, the index falls back to constants[18], which
            // is -1.
            string = String.valueOf(new StringBuilder(" - TaskID: ")
                    .append(Player.current().taskId)
                    .append("\n - TaskIndex: ")
                    .append(Player.current().task == null ? AutoTask.constants[18] : Player.current().task.index)
                    .append("\n - TaskMapID: ")
                    .append(TaskHelper.getTaskMapId())
                    .append("\n - TaskNpcID: ")
                    .append(TaskHelper.getTaskNpcId()));
        }
        else if (this.step == AutoTask.constants[1]) {
            string = " - Nh\u1eadn nhi\u1ec7m v\u1ee5";
        }
        else if (this.step == AutoTask.constants[2]) {
            string = " - Tr\u1ea3 nhi\u1ec7m v\u1ee5";
        }
        // The header always comes first. For example, step 1 yields the header, a newline, and
        // then the step 1 label.
        return String.valueOf(new StringBuilder("Auto nhi\u1ec7m v\u1ee5 level 20\n").append(string));
    }
    
    public AutoTask(final int n) {
        init();
    }
    
    private static void initConstants() {
        // The table has nineteen entries, indices 0 to 18. Entries 1 to 3 are string lengths, so
        // they equal 1, 2 and 3, and entry 18 is the negated length of one space.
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
