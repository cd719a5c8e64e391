package app.codec;

public final class Codec extends AbstractCodec {
    private static int[] CONSTANTS;
    private String[] table;
    private int position;
    /**
     * Reads CONSTANTS, so the static block must have filled the array before any instance is
     * created.
     */
    private int key = CONSTANTS[14];
    public boolean flag;
    public int length;

    static {
        Static.regClass(67);
        // Must stay in the static block: instance field initializers depend on CONSTANTS.
        cinitclone();
    }

    public Codec() {
        // Narrow screens get a different side margin.
        if (Game.screenWidth <= CONSTANTS[15]) {
            key = CONSTANTS[8];
        }
    }

    /**
     * Must run before process(), which reads table and position.
     */
    public final void encode(String message, Button left, Button center, Button right) {
        // key << 1 doubles the side margin, so the wrap width leaves room on both sides.
        table = TextFont.instance.wrap(message, Game.screenWidth - ((key << CONSTANTS[0]) + CONSTANTS[1]));
        super.leftButton = left;
        super.centerButton = center;
        super.rightButton = right;
        // With a center button the three buttons spread around the middle; otherwise left and
        // right use wider offsets.
        if (center != null) {
            super.centerButton.x = Game.screenWidth / CONSTANTS[2] - CONSTANTS[3];
            super.centerButton.y = Game.screenHeight - CONSTANTS[4];
            if (left != null) {
                super.leftButton.x = Game.screenWidth / CONSTANTS[2] - CONSTANTS[5];
                super.leftButton.y = Game.screenHeight - CONSTANTS[4];
            }
            if (right != null) {
                super.rightButton.x = Game.screenWidth / CONSTANTS[2] + CONSTANTS[6];
                super.rightButton.y = Game.screenHeight - CONSTANTS[4];
            }
        } else {
            if (left != null) {
                super.leftButton.x = Game.screenWidth / CONSTANTS[2] - CONSTANTS[7];
                super.leftButton.y = Game.screenHeight - CONSTANTS[4];
            }
            if (right != null) {
                super.rightButton.x = Game.screenWidth / CONSTANTS[2] + CONSTANTS[8];
                super.rightButton.y = Game.screenHeight - CONSTANTS[4];
            }
        }
        flag = CONSTANTS[9] != 0;
        position = CONSTANTS[7];
        // Short texts keep the default box height; longer ones size the box to their line count.
        if (table.length >= CONSTANTS[10]) {
            position = (table.length * TextFont.instance.lineHeight() + CONSTANTS[11]);
        }
    }

    @Override
    public final void decode() {
        // Count down and close the popup when the timer runs out
        if (length > 0) {
            length = length - CONSTANTS[0];
            // The popup closes when the counter reaches 1, not 0; a zero counter means no timer.
            if (length == CONSTANTS[0]) {
                Game.closePopup();
                length = CONSTANTS[9];
            }
        }
        super.decode();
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

    @Override
    public final void process(DrawContext context) {
        // Anchors the box bottom a fixed margin above the screen bottom.
        int i = Game.screenHeight - position - CONSTANTS[12];
        Frames.drawBox(key, i, Game.screenWidth - (key << CONSTANTS[0]), position, context);
        // Vertically center the text block inside the box
        i += (position - table.length * TextFont.instance.lineHeight()) / CONSTANTS[2] - CONSTANTS[2];
        // The icon pushes the text down 8 pixels and sits above the first line.
        if (flag) {
            i = i + 8;
            Game.drawIcon(Game.centerX, i - CONSTANTS[13], context);
        }
        for (int j = CONSTANTS[9]; j < table.length; j++) {
            TextFont.instance.drawString(context, table[j], Game.centerX, i, CONSTANTS[2]);
            i = i + TextFont.instance.lineHeight();
        }
        super.process(context);
    }

    public final void reset() {
        // Also clears flag, since encode() resets it.
        encode(Texts.defaultMessage, null, null, null);
        Game.activePopup = this;
    }

    public static void clears() {
    }

}
