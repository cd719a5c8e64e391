package codec;

public final class CodecSpec {
 public int major;
 public int code;
    public String label;
 public int minor;
    public boolean flag;
    public int mode;
 public int kind;
    private static int[] constants;
    private static void initConstants() {
        CodecSpec.constants = new int[13];
        CodecSpec.constants[0] = " ".length();
        CodecSpec.constants[1] = "  ".length();
        CodecSpec.constants[2] = "   ".length();
        // Entries 0 to 5 hold 1 through 6; for example, 0xA3 ^ 0xA7 is 4.
        CodecSpec.constants[3] = (0xA3 ^ 0xA7);
        CodecSpec.constants[4] = 5;
        CodecSpec.constants[5] = 6;
        CodecSpec.constants[6] = 647;
        CodecSpec.constants[7] = 1182;
        CodecSpec.constants[8] = 1181;
        CodecSpec.constants[9] = 643;
        CodecSpec.constants[10] = 645;
        CodecSpec.constants[11] = 676;
        CodecSpec.constants[12] = 1119;
    }
    static {
        Static.regClass(65);
        // The constructor reads entries 6 to 12 of this table, so it must be filled here, during
        // class initialization, before any instance is built.
        cinitclone();
    }
    public CodecSpec(final int kind, final int major, final int code, final String label, final int minor, final boolean flag) {
        // Maps the kind index (0-6) to its mode value; other kinds leave mode unset.
        switch (kind) {
            case 0: {
                this.mode = CodecSpec.constants[6];
                break;
            }
            case 1: {
                this.mode = CodecSpec.constants[7];
                break;
            }
            case 2: {
                this.mode = CodecSpec.constants[8];
                break;
            }
            case 3: {
                this.mode = CodecSpec.constants[9];
                break;
            }
            case 4: {
                this.mode = CodecSpec.constants[10];
                break;
            }
            case 5: {
                this.mode = CodecSpec.constants[11];
                break;
            }
            case 6: {
                this.mode = CodecSpec.constants[12];
                break;
            }
        }
        // The kind argument only selects mode; it is never stored in the kind field.
        this.major = major;
        this.code = code;
        this.label = label;
        this.minor = minor;
        this.flag = flag;
    }
    public static void clears() {

    }
    /**
     * Calling this again replaces the table with a fresh array holding the same values.
     */
    public static void cinitclone() {
        CodecSpec.initConstants();
    }
}
