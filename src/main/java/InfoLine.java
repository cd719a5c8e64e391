/** One line of an info ticker: its text, the font it is drawn in, and how many frames it is held. */
public final class InfoLine {
    public int count;
    private static int[] initDivisors;
    public String name;
    TextFont font;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        setupDivisors();
    }

    public InfoLine(
            String text,
            TextFont font,
            int count
    ) {
        this.font = font;
        this.name = text;
        this.count = count;
    }

    public InfoLine(
            String text
    ) {
        this.font = TextFont.main;
        this.name = text;
        // Relies on the static initializer having filled initDivisors, so these tables start with
        // count 20 and the main font.
        this.count = initDivisors[0];
    }

    private static void setupDivisors() {
        initDivisors = new int[1];
        // The XOR chain evaluates to 0x14, which is 20.
        initDivisors[0] = 0x4b ^ 0xb ^ (0x4f ^ 0x1b);
    }

    public static void clears() {
    }

}
