/*
 * Holds one codec's settings in public fields; the constructor sets a fallback code from the mode
 * argument, then stores base, count, label, size and enabled straight from its arguments.
 */
package app.codec4;

public final class CodecConfig {

    public static void clears() {
    }

    static {
        // Runs once when the class is initialized, before cinitclone, whose body is empty.
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
        // The fallback codes are written directly in the constructor.
    }

    public int mode;
    public int fallback;
    public int base;
    public int count;
    public String label;
    public int size;
    public boolean enabled;

    public CodecConfig(int mode, int b, int c, String label, int tokens, boolean enabled) {
        // Unknown modes leave fallback at 0.
        switch (mode) {
            // Modes 0 through 6 each select one fixed fallback; for example, mode 3 gives 643.
            case 0: fallback = 647; break;
            case 1: fallback = 1182; break;
            case 2: fallback = 1181; break;
            case 3: fallback = 643; break;
            case 4: fallback = 645; break;
            case 5: fallback = 676; break;
            case 6: fallback = 1119; break;
        }

        this.base = b;
        this.count = c;
        this.label = label;
        // Size is filled from the tokens argument.
        this.size = tokens;
        this.enabled = enabled;
    }
}
