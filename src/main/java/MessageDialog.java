/** The message popup: a box of wrapped text above the bottom bar, with up to three soft keys. */
public final class MessageDialog extends Dialog {
    private static int[] CONSTANTS;
    String[] lines;
    private int boxHeight;
    /**
     * This initializer indexes CONSTANTS on each construction, so it depends on the static block
     * having filled the table first.
     */
    private int margin = CONSTANTS[14];

    static {
        Static.regClass(67);
        cinitclone();
    }

    public MessageDialog() {
        // Displays no wider than CONSTANTS[15] switch to the CONSTANTS[8] margin, which changes
        // both the wrap width in setup and the frame width in paint.
        if (Game.screenWidth <= CONSTANTS[15]) {
            margin = CONSTANTS[8];
        }
    }

    /**
     * Must run before paint(), which reads lines and boxHeight.
     */
    public final void setup(String message, SoftKey left, SoftKey center, SoftKey right) {
        // margin << 1 doubles the side margin, so the wrap width leaves room on both sides.
        lines = TextFont.main.wrap(message, Game.screenWidth - ((margin << CONSTANTS[0]) + CONSTANTS[1]));
        // All three keys are assigned even when null, so keys from an earlier setup call are
        // dropped; only non-null keys get positions.
        super.leftKey = left;
        super.centerKey = center;
        super.rightKey = right;
        // With a center key, the three keys sit at fixed offsets around the screen middle. Without
        // one, left and right spread by other offsets. Every key sits the same CONSTANTS[4] above
        // the bottom edge.
        if (center != null) {
            super.centerKey.x = Game.screenWidth / CONSTANTS[2] - CONSTANTS[3];
            super.centerKey.y = Game.screenHeight - CONSTANTS[4];
            if (left != null) {
                super.leftKey.x = Game.screenWidth / CONSTANTS[2] - CONSTANTS[5];
                super.leftKey.y = Game.screenHeight - CONSTANTS[4];
            }
            if (right != null) {
                super.rightKey.x = Game.screenWidth / CONSTANTS[2] + CONSTANTS[6];
                super.rightKey.y = Game.screenHeight - CONSTANTS[4];
            }
        } else {
            if (left != null) {
                super.leftKey.x = Game.screenWidth / CONSTANTS[2] - CONSTANTS[7];
                super.leftKey.y = Game.screenHeight - CONSTANTS[4];
            }
            if (right != null) {
                super.rightKey.x = Game.screenWidth / CONSTANTS[2] + CONSTANTS[8];
                super.rightKey.y = Game.screenHeight - CONSTANTS[4];
            }
        }
        // The box keeps the fixed CONSTANTS[7] height for short messages. It grows to the line
        // count times the font height, plus CONSTANTS[11], only once the message wraps to
        // CONSTANTS[10] lines or more.
        boxHeight = CONSTANTS[7];
        if (lines.length >= CONSTANTS[10]) {
            boxHeight = (lines.length * TextFont.main.getHeight() + CONSTANTS[11]);
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        CONSTANTS = new int[16];
        CONSTANTS[0] = " ".length();
        CONSTANTS[1] = 0x12 ^ 0x46 ^ (0xE ^ 0x72);
        CONSTANTS[2] = "  ".length();
        CONSTANTS[3] = 0x81 ^ 0xA2;
        CONSTANTS[4] = 0xAE ^ 0x80 ^ (0xF5 ^ 0xC1);
        CONSTANTS[5] = 0x12 ^ 0x66 ^ (0xB6 ^ 0xB1);
        CONSTANTS[6] = 0x8B ^ 0xA6;
        CONSTANTS[7] = 0xC1 ^ 0x91;
        CONSTANTS[8] = (84 + 53 - 23 + 63 ^ 153 + 29 - 45 + 50);
        CONSTANTS[9] = (69 + 167 - 36 + 35 ^ 150 + 108 - 159 + 88) & (202 + 164 - 327 + 191 ^ 109 + 156 - 142 + 59 ^ -" ".length());
        CONSTANTS[10] = 0x58 ^ 0x5D;
        CONSTANTS[11] = 0xB9 ^ 0x93 ^ (0x72 ^ 0x4C);
        CONSTANTS[12] = 0x47 ^ 0xD ^ (0x68 ^ 0x04);
        CONSTANTS[13] = 0xFD ^ 0xA8 ^ (0x3A ^ 0x63);
        CONSTANTS[14] = 0x4F ^ 0x51;
        CONSTANTS[15] = (0x34 ^ 0x64) + (0xEC ^ 0x9D) - (183 + 94 - 224 + 132) + (158 + 57 - 76 + 29);
    }

    public final void paint(ScaledGraphics g) {
        // The box's top is counted up from the screen bottom by its height plus a CONSTANTS[12]
        // gap, so taller text pushes the box upward.
        int i = Game.screenHeight - boxHeight - CONSTANTS[12];
        Ui.drawFrame(margin, i, Game.screenWidth - (margin << CONSTANTS[0]), boxHeight, g);
        // Vertically center the text block inside the box
        i += (boxHeight - lines.length * TextFont.main.getHeight()) / CONSTANTS[2] - CONSTANTS[2];
        for (int j = CONSTANTS[9]; j < lines.length; j++) {
            TextFont.main.drawString(g, lines[j], Game.halfWidth, i, CONSTANTS[2]);
            i = i + TextFont.main.getHeight();
        }
        // The base paint runs after the text, so the soft keys are drawn over the box.
        super.paint(g);
    }

    /** Shows the "please wait" popup, without keys. */
    public final void show() {
        // Passing three nulls leaves the popup with no keys. It stays up until something clears
        // Game.dialog, such as LoginScreen's action 8002.
        setup(Res.textPleaseWait, null, null, null);
        Game.dialog = this;
    }

    public static void clears() {
    }

}
