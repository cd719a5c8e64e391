/*
 * Turns a newline-separated script of comma-separated records into command lines collected in
 * output. convert splits the script into lines and skips blank ones. It splits each remaining line
 * on commas and builds a command from a prefix picked by the second field, the first field,
 * entries of Codes.texts, the formatted third field and the fourth field.
 */
package codec;

public final class ScriptConverter {

    public int countK;
    public int countI;
    public int countE;
    public int countG;
    public int countB;
    public int countD;
    public int countF;
    public int countC;
    public int countM;
    public int countJ;


    public String textB;
    public String output;

    public String textD;


    public String textA;
    public Entry table[];

    public String textH="";

    private static int[] CONSTANTS;

    public ScriptConverter() {
        textA="";
        textB="";
        output="";

        textD="";
        new Loader();
	}

    /**
     * Rewrites each non-empty "id,type,arg,value" line of the script into a
     * command line and appends it to {@link #output}.
     */
    public final void convert(String script) {
        String lines[] = Splitter.split(script, "\n");

        // output is reset on every call, so text from an earlier conversion is discarded rather
        // than accumulated.
        output = "";

        try {
            for (String l : lines) {
                String trimmed = l.trim();
                if (trimmed.equals("")) {
                    continue;
                }

                // A record with too few fields or a non-numeric second field throws here, and the
                // inner catch drops only that record so later lines still convert.
                try {
                    String elem[] = Splitter.split(trimmed, ",");
                    String line = elem[0];

                    int meta = Integer.parseInt(elem[1]);

                    // Example: "7,1,x,9" takes the meta==1 branch and yields "c1" + "7" + " " +
                    // Codes.texts[2] + " " + format("x") + " " + Codes.texts[0] + " 9". Branches 0
                    // and 4 add no space between the id and the text.
                    if(meta==0) {
                        line = "c0" + line + Codes.texts[1] + " " + Splitter.format(elem[2]) + " " + Codes.texts[0] + " " + elem[3];
                    } else if(meta==1) {
                        line = "c1" + line + " " + Codes.texts[2] + " " + Splitter.format(elem[2]) + " " + Codes.texts[0] + " " + elem[3];
                    }else if(meta==2) {
                        line = "c2" + line + " " + Codes.texts[3] + " " + Splitter.format(elem[2]) + " " + Codes.texts[0] + " " + elem[3];
                    }else if(meta==3) {
                        line = "c1" + line + " " + Codes.texts[4] + " " + Splitter.format(elem[2]) + " " + Codes.texts[0] + " " + elem[3];
                    }else if(meta==4) {
                        line = "c1" + line + Codes.texts[5] + " " + Splitter.format(elem[2]) + " " + Codes.texts[0] + " " + elem[3];
                    }else if(meta==5) {
                        line = "c2" + line + " " + Codes.texts[6] + " " + Splitter.format(elem[2]) + " " + Codes.texts[0] + " " + elem[3];
                    }
                    output += line + "\n";
                } catch (Exception ex) {

                }
            }
        } catch (Exception ex2) {

        }
    }

    public static void clears() {
    }

    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // The array has seven slots; entries 1 to 3 come from string lengths and equal 1, 2 and 3,
        // so the slots hold 0 through 6.
        CONSTANTS = new int[7];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = "k".length();
        CONSTANTS[2] = "ke".length();
        CONSTANTS[3] = "key".length();
        CONSTANTS[4] = 4;
        CONSTANTS[5] = 5;
        CONSTANTS[6] = 6;
    }
}
