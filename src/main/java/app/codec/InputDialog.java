package app.codec;

public final class InputDialog
extends BaseCodec {

    private String[] names;
    public Encoder encoder;
    private int offset = 40;

    static {
        Static.regClass(96);
        cinitclone();
    }

    public InputDialog() {
        // Narrow screens get a smaller margin.
        if (Settings.screenWidth <= 176) {
            offset = 10;
        }
        encoder = new Encoder();
        // The encoder is inset by offset + 10 on each side; at width 240 and offset 40, x is 50
        // and width is 140.
        encoder.x = offset + 10;
        encoder.height = Settings.screenHeight - Layout.headerHeight - 43;
        encoder.width = Settings.screenWidth - 2 * (offset + 10);
        encoder.y = Layout.headerHeight + 2;
        encoder.active = true;
        // Cached here so open() can place it in the bottom button row.
        encoderBuffer = encoder.buffer;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    @Override
    public final void setup() {
        this.encoder.init();
        super.setup();
    }

    public final void setMode(int n) {
        this.encoder.setMode(n);
        super.setMode(n);
    }

    @Override
    public final void paint(DrawContext context) {
        TextRenderer renderer = Settings.renderer;
        renderer.drawLines(context, offset, Settings.screenHeight - 77 - Layout.footerHeight,
                Settings.screenWidth - (offset << 1), 69, names, null);
        this.encoder.paint(context);
        super.paint(context);
    }

    @Override
    public final void open(String string2, Buffer buffer, int n) {
        // Exceptions are printed and swallowed, so on failure activeCodec keeps its previous
        // value.
        try {
            this.encoder.setInput("");
            this.encoder.setType(n);
            this.names = Fonts.main.wrap(string2, Settings.screenWidth - (offset << 1));
            super.ownBuffer = new Buffer(Resources.buttonStyle, Settings.getDefaults(), 8882, null);
            givenBuffer = buffer;
            if (super.ownBuffer != null) {
                // Three buttons share one row 26 px above the bottom edge.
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
            Settings.activeCodec = this;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void open(String string2, String string3, Buffer buffer, int n) {
        // Passes type 1 whatever n is, and sets the input only afterwards because open() clears it
        // to "".
        this.open(string2, buffer, 1);
        this.encoder.setInput(string3);
    }
}
