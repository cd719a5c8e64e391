/**
 * The one-field input dialog: a box of wrapped text with a text field in it, a close key on the
 * left, the caller's key in the centre and the field's own key on the right.
 */
public final class InputDialog extends Dialog {
    /**
     * Built in the constructor and placed from the final margin. Its clear key becomes rightKey.
     */
    public TField field;
    /**
     * The static block fills constants24 before any instance exists, so this initializer can read
     * it. It runs before the constructor body, which may replace margin.
     */
    private int margin = constants24[3];
    private String[] lines;
    private static int[] constants24;

    static {
        Static.regClass(96);
        cinitclone();
    }

    /**
     * The field updates before the base dialog on each frame.
     */
    public final void update() {
        field.update();
        super.update();
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Every key goes to the field first and then to the base dialog. Both see the same key.
     */
    public final void keyPressed(int keyCode) {
        this.field.keyPressed(keyCode);
        super.keyPressed(keyCode);
    }

    /**
     * Delegates to the three-argument show, so message wrapping and key placement happen first.
     */
    public final void show(String message, String text, SoftKey key, int inputMode) {
        this.show(message, key, constants24[1]);
        // This runs after the three-argument show, which sets the field to an empty string, so text
        // is the value that remains.
        this.field.setText(text);
    }

    private static void initConstants() {
        constants24 = new int[13];
        constants24[0] = (0xC7 ^ 0x9C ^ (0x69 ^ 0x7F));
        constants24[1] = " ".length();
        constants24[2] = (0x43 ^ 0x33 ^ (0x19 ^ 0x2C));
        constants24[3] = (0x74 ^ 0x5C);
        constants24[4] = (151 + 13 - 5 + 12 + (0xA8 ^ 0x95) - (30 + 65 - -42 + 33) + (0x3B ^ 0x49));
        constants24[5] = (0x79 ^ 0x3F ^ (0x38 ^ 0x74));
        constants24[6] = (0xAB ^ 0x80);
        constants24[7] = "  ".length();
        constants24[8] = (~0x4C45 & 0x6EF7);
        constants24[9] = (92 + 119 - 116 + 65);
        constants24[10] = (0xB8 ^ 0x8B ^ (0x82 ^ 0xAB));
        constants24[11] = (0xD7 ^ 0x87 ^ (0x17 ^ 0x64));
        constants24[12] = (0x5A ^ 2);
    }

    public InputDialog() {
        // The width test must come before the field below, because its place is derived from the
        // final margin.
        if (Game.screenWidth <= constants24[4]) {
            this.margin = constants24[5];
        }
        this.field = new TField();
        this.field.x = this.margin + constants24[5];

        // The field sits constants24[6] above the bottom bar and is 2 pixels taller than it,
        // because constants24[7] is 2.
        this.field.y = Game.screenHeight - Screen.barHeight - constants24[6];
        // constants24[7] is 2, so margin + constants24[5] is left free on each side of the field.
        this.field.width = Game.screenWidth - constants24[7] * (this.margin + constants24[5]);
        this.field.height = Screen.barHeight + constants24[7];
        this.field.focused = (constants24[1] != 0);

        // rightKey is taken from the new field here, and show(String, SoftKey, int) positions it
        // only when it is non-null.
        rightKey = this.field.clearKey;
    }

    public final void paint(ScaledGraphics canvas) {
        // Shifting margin left by constants24[1], which is 1, doubles it, so the block spans the
        // screen minus one margin on each side.
        Ui.drawTextBlock(canvas, this.margin, Game.screenHeight - constants24[0] - Screen.softKeyHeight,
                Game.screenWidth - (this.margin << constants24[1]), constants24[2], this.lines, null);
        this.field.paint(canvas);
        super.paint(canvas);
    }

    public final void show(final String message, final SoftKey key, final int inputMode) {
        try {
            this.field.setText("");
            this.field.setInputMode(inputMode);
            // Wrap the text to the space left beside the margins.
            this.lines = TextFont.main.wrap(message, Game.screenWidth - (this.margin << constants24[1]));
            // Every show builds a new back key and replaces the earlier one.
            super.leftKey = new SoftKey(Res.textBack, Game.instance, constants24[8], null);
            centerKey = key;
            if (super.leftKey != null) {
                // The keys are placed at offsets from the screen centre, Game.screenWidth / 2, all
                // on the same row.
                super.leftKey.x = Game.screenWidth / constants24[7] - constants24[9];
                super.leftKey.y = Game.screenHeight - constants24[10];
            }
            if (centerKey != null) {
                centerKey.x = Game.screenWidth / constants24[7] - constants24[11];
                centerKey.y = Game.screenHeight - constants24[10];
            }
            if (rightKey != null) {
                rightKey.x = Game.screenWidth / constants24[7] + constants24[12];
                rightKey.y = Game.screenHeight - constants24[10];
            }
            // Game.inputDialog is reached only if nothing above threw.
            Game.inputDialog = this;
        } catch (Exception e) {
            // On an exception the trace is printed and Game.inputDialog keeps its old value.
            // Fields set before the throw keep their new values.
            e.printStackTrace();
        }
    }

    public static void clears() {
    }

}
