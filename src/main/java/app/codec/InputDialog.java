/*
 * Shows a prompt, wrapped to fit between side margins, above an editable input field, with three
 * buttons along the bottom edge. The constructor sizes the field from the screen dimensions and
 * the margin. open resets the field, wraps the prompt, places the buttons and makes this dialog
 * the active codec. paint draws the prompt lines, then the field, then the base content.
 */
package app.codec;

public final class InputDialog
extends BaseCodec {

    /**
     * Prompt wrapped to the margin-bounded width; null until open runs.
     */
    private String[] lines;
    public Encoder field;
    private int margin = 40;

    static {
        Static.regClass(96);
        cinitclone();
    }

    public InputDialog() {
        // Narrow screens get a smaller margin.
        if (Settings.screenWidth <= 176) {
            margin = 10;
        }
        field = new Encoder();
        // The field is inset by margin + 10 on each side; at width 240 and margin 40, x is 50
        // and width is 140.
        field.x = margin + 10;
        field.height = Settings.screenHeight - Layout.headerHeight - 43;
        field.width = Settings.screenWidth - 2 * (margin + 10);
        field.y = Layout.headerHeight + 2;
        field.active = true;
        encoderBuffer = field.buffer;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    @Override
    public final void setup() {
        this.field.init();
        super.setup();
    }

    /**
     * Forwards the mode to the field before the base class.
     */
    public final void setMode(int n) {
        this.field.setMode(n);
        super.setMode(n);
    }

    @Override
    public final void paint(DrawContext context) {
        // The prompt box is 69 high and sits 77 plus the footer height above the bottom; at width
        // 240 and margin 40 it spans x 40 to 200.
        Settings.renderer.drawLines(context, margin, Settings.screenHeight - 77 - Layout.footerHeight,
                Settings.screenWidth - (margin << 1), 69, lines, null);
        this.field.paint(context);
        super.paint(context);
    }

    @Override
    public final void open(String string2, Buffer buffer, int n) {
        try {
            this.field.setInput("");
            this.field.setType(n);
            // Uses the same width as drawLines in paint, so every wrapped line fits the box.
            this.lines = Fonts.main.wrap(string2, Settings.screenWidth - (margin << 1));
            super.ownBuffer = new Buffer(Resources.buttonStyle, Settings.getDefaults(), 8882, null);
            givenBuffer = buffer;
            if (super.ownBuffer != null) {
                // The buttons share y = height - 26 and sit at center - 160, center - 35 and
                // center + 88; at width 240 that is x -40, 85 and 208.
                super.ownBuffer.x = Settings.screenWidth / 2 - 160;
                super.ownBuffer.y = Settings.screenHeight - 26;
            }
            if (givenBuffer != null) {
                givenBuffer.x = Settings.screenWidth / 2 - 35;
                givenBuffer.y = Settings.screenHeight - 26;
            }
            if (encoderBuffer != null) {
                encoderBuffer.x = Settings.screenWidth / 2 + 88;
                encoderBuffer.y = Settings.screenHeight - 26;
            }
            // Reached only if no step above threw; a caught exception is printed and the dialog
            // does not become active.
            Settings.activeCodec = this;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void open(String string2, String string3, Buffer buffer, int n) {
        // The preset text is set after open, because open clears the field's input.
        this.open(string2, buffer, 1);
        this.field.setInput(string3);
    }
}
