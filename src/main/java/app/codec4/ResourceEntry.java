/*
 * Holds one entry's kind, weight, option labels and code list, plus two string arrays made by
 * passing the lang and code strings to TextFonts' wrapText with the shared value in table[0].
 */
package app.codec4;

public final class ResourceEntry
{
    public short weight;
    public String[] names;
    public String[] options;
    public int kind;
    public String[] labels;
    public short[] codes;
    private static int[] table;
    static
    {
        Static.regClass(83);

        cinitclone();
    }
    public static void cinitclone()
    {
        // The static block calls cinitclone, so table is filled before any constructor reads
        // table[0].
        initTable();
    }
    public static void clears()
    {
    }
    private static void initTable()
    {
        table = new int[1];

        table[0] = 155;

    }

    public ResourceEntry(byte kind, String lang, String code, String[] optionLabels, short[] codeList, short weightValue)
    {
        this.kind = kind;

        names = TextFonts.primary.wrapText(
                lang,
                table[0]
        );
        labels = TextFonts.secondary.wrapText(
                code,
                table[0]
        );
        // The caller's arrays are stored by reference, so later changes to them show through this
        // entry.
        options = optionLabels;
        codes = codeList;
        weight = weightValue;
    }

}
