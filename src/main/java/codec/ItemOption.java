/*
 * Formats an option's text by putting its mode value in place of '#' in the part's template, as
 * seconds when the part's mode matches one of three constants.
 */
package codec;

public final class ItemOption {

    public int mode;
    private String text;
    public KeyTemplate part;

    static {
        Static.regClass(113);
        cinitclone();
    }

    // Builds the text once, putting the value in place of '#'
    public final String getText() {
        // The text is cached on first call, so later changes to mode or part are not reflected;
        // part must be non-null then.
        if (text == null)
            if (part.mode == constants[0] || part.mode == constants[1] || part.mode == constants[2]) {
                // Example: mode 1500 gives "1.5".
                float seconds = mode / 1000.0F;
                text = TextUtil.replace(part.template, "#", String.valueOf(seconds));
            } else {
                text = TextUtil.replace(part.template, "#", String.valueOf(mode));
            }
        return text;
    }

    public static void clears() {
    }

    public static void cinitclone() {
        initConstants();
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0xf7 ^ 0x87 ^ (0x11 ^ 0x5f);
        constants[1] = 0x21 ^ 0x61;
        constants[2] = 137 + 8 - -45 + 26 ^ 94 + 37 - 16 + 43;
    }
}
