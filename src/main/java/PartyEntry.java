/**
 * Holds a mutable record of numbers, a label and a flag, whose mode is picked in the constructor
 * from a static table of constants. Class loading runs the static block, which fills that table
 * through cinitclone and initConstants, so the table is ready before any constructor reads it. Of
 * the table, the shown code reads only slots 6 to 12.
 */
public final class PartyEntry {
 public int major;
 public int code;
    public String label;
 public int minor;
    public boolean flag;
    public int mode;
 public int kind;
    private static int[] constants;
    /**
     * Allocates a new 13-slot array on every call, so a later call replaces the table with a fresh
     * one holding the same values.
     */
    private static void initConstants() {
        PartyEntry.constants = new int[13];
        // Slots 0 to 2 take the lengths of one, two and three spaces, giving 1, 2 and 3.
        PartyEntry.constants[0] = " ".length();
        PartyEntry.constants[1] = "  ".length();
        PartyEntry.constants[2] = "   ".length();
        // 0xA3 and 0xA7 differ only in bit 2, so the XOR stores 4.
        PartyEntry.constants[3] = (0xA3 ^ 0xA7);
        PartyEntry.constants[4] = 5;
        PartyEntry.constants[5] = 6;
        // Slots 6 to 12 hold the mode values that the constructor selects by kind.
        PartyEntry.constants[6] = 647;
        PartyEntry.constants[7] = 1182;
        PartyEntry.constants[8] = 1181;
        PartyEntry.constants[9] = 643;
        PartyEntry.constants[10] = 645;
        PartyEntry.constants[11] = 676;
        PartyEntry.constants[12] = 1119;
    }
    static {
        // Runs before cinitclone, so the constants field is still null during this call.
        Static.regClass(65);
        cinitclone();
    }
    public PartyEntry(final int kind, final int major, final int code, final String label, final int minor, final boolean flag) {
        // Maps the kind index (0-6) to its mode value; other kinds leave mode unset.
        switch (kind) {
            // For example, kind 1 selects constants[7], so mode becomes 1182. A kind outside 0 to
            // 6 leaves mode at the int default of 0.
            case 0: {
                this.mode = PartyEntry.constants[6];
                break;
            }
            case 1: {
                this.mode = PartyEntry.constants[7];
                break;
            }
            case 2: {
                this.mode = PartyEntry.constants[8];
                break;
            }
            case 3: {
                this.mode = PartyEntry.constants[9];
                break;
            }
            case 4: {
                this.mode = PartyEntry.constants[10];
                break;
            }
            case 5: {
                this.mode = PartyEntry.constants[11];
                break;
            }
            case 6: {
                this.mode = PartyEntry.constants[12];
                break;
            }
        }
        this.major = major;
        this.code = code;
        this.label = label;
        this.minor = minor;
        this.flag = flag;
    }
    public static void clears() {

    }
    /**
     * Delegates to initConstants. The static block calls it once when the class loads.
     */
    public static void cinitclone() {
        PartyEntry.initConstants();
    }
}
