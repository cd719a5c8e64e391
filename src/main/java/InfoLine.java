/** One line of an info ticker: its text, the font it is drawn in, and how many frames it is held. */
public final class InfoLine {
    public int holdFrames;
    /**
     * Single-slot table built by setupDivisors during class initialization. Only the one-argument
     * constructor reads it.
     */
    private static int[] initDivisors;
    public String text;
    TextFont font;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        setupDivisors();
    }

    /**
     * No argument is checked. A null font is stored as given and fails later, when step measures
     * the text with it.
     */
    public InfoLine(
            String text,
            TextFont font,
            int holdFrames
    ) {
        this.font = font;
        this.text = text;
        this.holdFrames = holdFrames;
    }

    public InfoLine(
            String text
    ) {
        this.font = TextFont.main;
        this.text = text;
        // Relies on the static initializer having filled initDivisors, so these lines start with
        // a hold of 20 frames and the main font.
        this.holdFrames = initDivisors[0];
    }

    private static void setupDivisors() {
        initDivisors = new int[1];
        // The XOR chain evaluates to 0x14, which is 20.
        initDivisors[0] = 0x4b ^ 0xb ^ (0x4f ^ 0x1b);
    }

    public static void clears() {
    }

}
