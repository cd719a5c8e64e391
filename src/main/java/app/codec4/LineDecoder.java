/*
 * Turns multi-line, comma-separated text into formatted lines collected in output. The static
 * initializer registers the class and fills CONSTANTS, which load uses for every array index, so
 * it must run before any decoding. load reads each non-blank line as name, type, value and extra.
 * It picks a prefix and a Table.entries word by type, passes the value through Splitter.convert,
 * and appends one result line per accepted input line.
 */
package app.codec4;

public final class LineDecoder
{
    public int count;
    public int offset;
    public int limit;
    public int total;
    public int index;
    public int code;
    public String prefix;
    public String text;
    public String label;
    /**
     * Rebuilt from empty on each load call; it holds one newline-terminated result for each
     * accepted input line.
     */
    public String output;
    public String tag;
    public Effect[] effects;
    public int mark;
    public int size;
    public int extra;
    public int spare;
    private static int[] CONSTANTS;
    
    /**
     * Starts every string field as empty rather than null, so callers can read output before the
     * first load.
     */
    public LineDecoder() {
        this.prefix = "";
        this.text = "";
        this.label = "";
        this.output = "";
        this.tag = "";
        new Boot();
    }
    
    static {
        // Runs once at class initialization, and the call order means CONSTANTS is filled before
        // any instance can call load.
        Static.regClass(136);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    // Each non-blank line is "name,type,value,extra"; the formatted result is collected in output.
    public final void load(final String s) {
        final String[] split = Splitter.split(s, "\n");
        // Cleared before parsing, so results from an earlier call are never kept.
        this.output = "";
        try {
            final String[] array = split;
            // CONSTANTS[0] is 0, so the loop starts at the first line.
            for (int length = array.length, i = LineDecoder.CONSTANTS[0]; i < length; ++i) {
                final String trim;
                // Lines that are empty after trimming produce no output.
                if (!(trim = array[i].trim()).equals("")) {
                    try {
                        final String[] split2;
                        // Field 0 is the name, and field 1 must parse as an integer; a line whose
                        // type is missing or not a number throws here and is dropped. Types 0 to 5
                        // also need fields 2 and 3.
                        String s3 = (split2 = Splitter.split(trim, ","))[LineDecoder.CONSTANTS[0]];
                        final int int1;
                        // Types 0 through 5 select the prefix c0, c1, c2, c1, c1, c2 and
                        // Table.entries[type + 1]; types 0 and 4 append that entry with no space
                        // before it. Any other type leaves just the bare name. Example: "a,1,x,9"
                        // gives "c1a " + entries[2] + " " + convert("x") + " " + entries[0] + "
                        // 9".
                        if ((int1 = Integer.parseInt(split2[LineDecoder.CONSTANTS[1]])) == 0) {
                            s3 = String.valueOf(new StringBuilder("c0").append(s3));
                            s3 = String.valueOf(new StringBuilder(String.valueOf(s3)).append(Table.entries[LineDecoder.CONSTANTS[1]]).append(" ").append(Splitter.convert(split2[LineDecoder.CONSTANTS[2]])).append(" ").append(Table.entries[LineDecoder.CONSTANTS[0]]).append(" ").append(split2[LineDecoder.CONSTANTS[3]]));
                        }
                        else if (int1 == LineDecoder.CONSTANTS[1]) {
                            s3 = String.valueOf(new StringBuilder("c1").append(s3));
                            s3 = String.valueOf(new StringBuilder(String.valueOf(s3)).append(" ").append(Table.entries[LineDecoder.CONSTANTS[2]]).append(" ").append(Splitter.convert(split2[LineDecoder.CONSTANTS[2]])).append(" ").append(Table.entries[LineDecoder.CONSTANTS[0]]).append(" ").append(split2[LineDecoder.CONSTANTS[3]]));
                        }
                        else if (int1 == LineDecoder.CONSTANTS[2]) {
                            s3 = String.valueOf(new StringBuilder("c2").append(s3));
                            s3 = String.valueOf(new StringBuilder(String.valueOf(s3)).append(" ").append(Table.entries[LineDecoder.CONSTANTS[3]]).append(" ").append(Splitter.convert(split2[LineDecoder.CONSTANTS[2]])).append(" ").append(Table.entries[LineDecoder.CONSTANTS[0]]).append(" ").append(split2[LineDecoder.CONSTANTS[3]]));
                        }
                        else if (int1 == LineDecoder.CONSTANTS[3]) {
                            s3 = String.valueOf(new StringBuilder("c1").append(s3));
                            s3 = String.valueOf(new StringBuilder(String.valueOf(s3)).append(" ").append(Table.entries[LineDecoder.CONSTANTS[4]]).append(" ").append(Splitter.convert(split2[LineDecoder.CONSTANTS[2]])).append(" ").append(Table.entries[LineDecoder.CONSTANTS[0]]).append(" ").append(split2[LineDecoder.CONSTANTS[3]]));
                        }
                        else if (int1 == LineDecoder.CONSTANTS[4]) {
                            s3 = String.valueOf(new StringBuilder("c1").append(s3));
                            s3 = String.valueOf(new StringBuilder(String.valueOf(s3)).append(Table.entries[LineDecoder.CONSTANTS[5]]).append(" ").append(Splitter.convert(split2[LineDecoder.CONSTANTS[2]])).append(" ").append(Table.entries[LineDecoder.CONSTANTS[0]]).append(" ").append(split2[LineDecoder.CONSTANTS[3]]));
                        }
                        else if (int1 == LineDecoder.CONSTANTS[5]) {
                            s3 = String.valueOf(new StringBuilder("c2").append(s3));
                            s3 = String.valueOf(new StringBuilder(String.valueOf(s3)).append(" ").append(Table.entries[LineDecoder.CONSTANTS[6]]).append(" ").append(Splitter.convert(split2[LineDecoder.CONSTANTS[2]])).append(" ").append(Table.entries[LineDecoder.CONSTANTS[0]]).append(" ").append(split2[LineDecoder.CONSTANTS[3]]));
                        }
                        // Appended only after the line's string is fully built, so a line that
                        // throws adds nothing while results from earlier lines stay in output.
                        this.output = String.valueOf(new StringBuilder(String.valueOf(this.output)).append(s3).append("\n"));
                    }
                    catch (Exception ex) {}
                }
            }
        }
        catch (Exception ex2) {}
    }
    
    /**
     * Fills CONSTANTS with the values 0 through 6 in order, so each CONSTANTS[k] used in load
     * equals k.
     */
    private static void initConstants() {
        (CONSTANTS = new int[7])[0] = ((0x29 ^ 0x39) & (0xAA ^ 0xAF));
        LineDecoder.CONSTANTS[1] = " ".length();
        LineDecoder.CONSTANTS[2] = "  ".length();
        LineDecoder.CONSTANTS[3] = "   ".length();
        LineDecoder.CONSTANTS[4] = (0x7a ^ 0 ^ (0x4e ^ 0x30));
        LineDecoder.CONSTANTS[5] = (0x98 ^ 0x9d);
        LineDecoder.CONSTANTS[6] = (0x5a ^ 0x5c);
    }
    
    public static void clears() {
    }
}
