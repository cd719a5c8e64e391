/*
 * Describes an entry: an id that selects a Table, a kind code, a label and a short value derived
 * from the kind. Both constructors map the kind through the shared constants array, which the
 * static initializer fills. The first constructor also resolves the table: it uses the default
 * table when the id equals its slot, and Registry.get otherwise. The static unlink and relinkAll
 * walk Registry.entries to clear or re-resolve tables. So relinkAll restores tables that unlink
 * cleared, except for entries on the default slot.
 */
package app.codec3;

public final class Entry
{
    public int id;
    public boolean flag;
    public int number;
    public int extra;
    /**
     * Null after unlink, and never set by the second constructor.
     */
    public Table table;
    public short shortValue;
    public String label;
    /**
     * Raw kind code as passed in; the byte is sign-extended, so a negative byte stays negative and
     * matches no case.
     */
    public int kind;
    /**
     * Lookup table shared by all instances: index 0 is the loop start 0, indexes 1 to 6 are the
     * kind codes 1 to 6, and indexes 7 to 13 are the short values for kinds 0 to 6 in that order.
     */
    private static int[] constants;
    
    // Re-resolves the table of every registered entry whose id is not the default slot.
    public static void relinkAll() {
        // Entries whose id equals the default slot are skipped and keep their current table, even
        // if it was cleared by unlink.
        for (int i = Entry.constants[0]; i < Registry.entries.size(); ++i) {
            // The cast assumes every element of Registry.entries is an Entry.
            final Entry entry = (Entry)Registry.entries.elementAt(i);
            // The default slot is read again on each pass rather than once before the loop.
            if (entry.id != Table.getDefault().slot) {
                entry.table = Registry.get(entry.id);
            }
        }
    }

    public Entry(final int id, final byte b, final String text, final boolean flag) {
        this.kind = b;
        this.id = id;
        this.flag = flag;
        final int kind = b;
        // Maps the kind code (0..6) to its short value.
        assignShort: {
            // Each matching test breaks out of its labelled block and falls to the assignment just
            // below it. For example, kind 3 leaves caseThree and gets constants[10], 643, while
            // kind 5 gets constants[12], 676. A kind outside 0..6 assigns nothing, leaving
            // shortValue at 0.
            if (kind != 0) {
                caseOne: {
                    if (kind != Entry.constants[1]) {
                        caseTwo: {
                            if (kind != Entry.constants[2]) {
                                caseThree: {
                                    if (kind != Entry.constants[3]) {
                                        caseFour: {
                                            if (kind != Entry.constants[4]) {
                                                if (kind != Entry.constants[5]) {
                                                    if (kind == Entry.constants[6]) {
                                                        this.shortValue = (short)Entry.constants[13];
                                                    }
                                                    break assignShort;
                                                }
                                                this.shortValue = (short)Entry.constants[12];
                                                break assignShort;
                                            }
                                            break caseFour;
                                        }
                                        this.shortValue = (short)Entry.constants[11];
                                        break assignShort;
                                    }
                                    break caseThree;
                                }
                                this.shortValue = (short)Entry.constants[10];
                                break assignShort;
                            }
                            break caseTwo;
                        }
                        this.shortValue = (short)Entry.constants[9];
                        break assignShort;
                    }
                    break caseOne;
                }
                this.shortValue = (short)Entry.constants[8];
                break assignShort;
            }
            this.shortValue = (short)Entry.constants[7];
        }
        this.label = text;
        // An id equal to the default slot takes the default table directly instead of asking the
        // Registry.
        if (id == Table.getDefault().slot) {
            this.table = Table.getDefault();
        }
        else {
            this.table = Registry.get(id);
        }
    }
    
    /**
     * Builds an entry with number and extra but no id or table: id stays 0, flag false and table
     * null. If the entry is in Registry.entries, relinkAll fills its table only when 0 is not the
     * default slot.
     */
    public Entry(final byte b, final int number, final String text, final int extra) {
        final int kind = b;
        // Maps the kind code (0..6) to its short value.
        assignShort: {
            // Same mapping as the first constructor; for example, kind 1 leaves caseOne and gets
            // constants[8], 1182, and kind 0 gets constants[7], 647.
            if (kind != 0) {
                caseOne: {
                    if (kind != Entry.constants[1]) {
                        caseTwo: {
                            if (kind != Entry.constants[2]) {
                                caseThree: {
                                    if (kind != Entry.constants[3]) {
                                        caseFour: {
                                            if (kind != Entry.constants[4]) {
                                                if (kind != Entry.constants[5]) {
                                                    if (kind == Entry.constants[6]) {
                                                        this.shortValue = (short)Entry.constants[13];
                                                    }
                                                    break assignShort;
                                                }
                                                this.shortValue = (short)Entry.constants[12];
                                                break assignShort;
                                            }
                                            break caseFour;
                                        }
                                        this.shortValue = (short)Entry.constants[11];
                                        break assignShort;
                                    }
                                    break caseThree;
                                }
                                this.shortValue = (short)Entry.constants[10];
                                break assignShort;
                            }
                            break caseTwo;
                        }
                        this.shortValue = (short)Entry.constants[9];
                        break assignShort;
                    }
                    break caseOne;
                }
                this.shortValue = (short)Entry.constants[8];
                break assignShort;
            }
            this.shortValue = (short)Entry.constants[7];
        }
        // kind is stored only after the mapping here, while the first constructor stores it first;
        // the mapping reads the local copy either way.
        this.kind = b;
        this.label = text;
        this.number = number;
        this.extra = extra;
    }
    
    private static void initConstants() {
        (Entry.constants = new int[14])[0] = 0;
        // Indexes 1 to 3 come from string lengths and equal 1, 2 and 3.
        Entry.constants[1] = " ".length();
        Entry.constants[2] = "  ".length();
        Entry.constants[3] = "   ".length();
        Entry.constants[4] = 4;
        Entry.constants[5] = 5;
        Entry.constants[6] = 6;
        Entry.constants[7] = 647;
        Entry.constants[8] = 1182;
        Entry.constants[9] = 1181;
        Entry.constants[10] = 643;
        Entry.constants[11] = 645;
        Entry.constants[12] = 676;
        Entry.constants[13] = 1119;
    }
    
    // Clears the table of the first registered entry with the given id.
    public static void unlink(final int n) {
        // Stops at the first match, so later entries with the same id keep their table; with no
        // match nothing changes.
        for (int i = Entry.constants[0]; i < Registry.entries.size(); ++i) {
            final Entry entry = (Entry)Registry.entries.elementAt(i);
            if (entry.id == n) {
                entry.table = null;
                return;
            }
        }
    }
    
    public static void clears() {
    }
    
    public static void cinitclone() {
        // Calling this again replaces the array with a new one holding the same values.
        initConstants();
    }
    
    static {
        // constants is filled only after this call, by cinitclone on the next line; the
        // constructors and both static walks read it.
        Static.regClass(110);
        cinitclone();
    }
}
