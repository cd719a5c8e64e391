public final class LookupTables
        extends LookupTablesBase
        implements LookupTablesContract
{
    /**
     * Runs per construction after the static block, so cinitclone must leave lookupTable non-null
     * with at least seven entries.
     */
    private int startState = lookupTable[6];

    private static int[] lookupTable;
    private static int[][] blockTables;

    private TableState keyState;
    private TableState cipherState;
    private static TableHelper helper;

    private static int mode;
    private static int seed;
    private static int counter;
    private static int[] values;
    private static int[] extraValues;

    private static LookupTables instance;

    static {
        Static.regClass(23);
        // The remaining static fields are set up by cinitclone()
        cinitclone();
    }
}
