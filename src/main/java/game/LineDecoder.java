/*
 * Turns newline-separated, comma-separated records into a multi-line title string stored on the
 * instance, alongside public fields for captions, sheets, frames and grid sizes that the class's
 * own methods leave untouched. The static initializer fills CONSTANTS through cinitclone before
 * any split call can run, since split reads both field positions and type codes from that table.
 * Each split call discards the previous title.
 */
package game;

public final class LineDecoder
{
  /**
   * Entries 1, 2 and 3 equal the lengths of one-, two- and three-space strings; split uses the
   * table both as field positions within a record and as the record type codes it matches.
   */
  private static int[] CONSTANTS;

  public String caption = "";

  public String sheet = "";

  public int startFrame;

  public SpriteFrame[] frames;

  public int index;

  public String path = "";

  /**
   * Rebuilt by split, one newline-terminated line per non-blank record that parses.
   */
  public String title = "";

  public int columns;

  public int rows;

  public int delay;

  public int width;

  public int height;

  public String name = "";

  public int count;

  public int total;

  public int extra;

  public static void clears() {}

  public LineDecoder() { new ClipSet(); }

  public static void cinitclone()
  {
    initConstants();
  }

  // Builds the title text from newline-separated records of the form "id,type,value,suffix".
  public final void split(String s) {
     String[] lines = StringUtil.tokenize(s, "\n");

     // Cleared before the loop, so a failure partway through leaves only the lines built during
     // this call.
     this.title = "";
     try {
       String[] arrayOfString1 = lines;int j = lines.length; for (int i = CONSTANTS[0]; i < j; i++) { String str2 = arrayOfString1[i].trim();
         // Lines that are blank after trimming add nothing, not even an empty line.
         if (!str2.equals(""))
         {
            // A record with too few fields or a non-numeric type throws here and is dropped by the
            // inner catch, so later lines are still processed.
            try { String[] params = StringUtil.tokenize(str2, ",");

             String id = params[CONSTANTS[0]];
             int shot;
             // The type picks a c0, c1 or c2 prefix and a label from TextTable.entries, and a type
             // matching no branch keeps the bare id. For example, id "7" with type CONSTANTS[1]
             // and fields "x" and "y" becomes "c17 " + entries[2] + " " + format("x") + " " +
             // entries[0] + " y".
             if ((shot = Integer.parseInt(params[CONSTANTS[1]])) == CONSTANTS[0])
             {
               id = new StringBuilder("c0").append(id).toString() + TextTable.entries[CONSTANTS[1]] + " " + StringUtil.format(params[CONSTANTS[2]]) + " " + TextTable.entries[CONSTANTS[0]] + " " + params[CONSTANTS[3]];
             }
             else
             {
               if (shot == CONSTANTS[1])
               {
                 id = new StringBuilder("c1").append(id).toString() + " " + 
                 TextTable.entries[CONSTANTS[2]] + " " + 
                  StringUtil.format(params[CONSTANTS[2]]) + " " + 
                 TextTable.entries[CONSTANTS[0]] + " " + params[CONSTANTS[3]];
               }
               else {
                 if (shot ==  CONSTANTS[2])
               {
                   id = new StringBuilder("c2").append(id).toString() + " " + 
                 TextTable.entries[CONSTANTS[3]] + " " + 
                  StringUtil.format(params[CONSTANTS[2]]) + " " + 
                 TextTable.entries[CONSTANTS[0]] + " " + params[CONSTANTS[3]];
               } else if (shot ==  CONSTANTS[3])
               {
                   id = new StringBuilder("c1").append(id).toString() + " " + 
                 TextTable.entries[CONSTANTS[4]] + " " + 
                  StringUtil.format(params[CONSTANTS[2]]) + " " + 
                 TextTable.entries[CONSTANTS[0]] + " " + params[CONSTANTS[3]];
               } else if (shot ==  CONSTANTS[4]) {
                   id = new StringBuilder("c1").append(id).toString() + TextTable.entries[CONSTANTS[5]] + " " + 
                  StringUtil.format(params[CONSTANTS[2]]) + " " + 
                 TextTable.entries[CONSTANTS[0]] + " " + params[CONSTANTS[3]];
               } else if (shot ==  CONSTANTS[5]) {
                   id = new StringBuilder("c2").append(id).toString() + " " + 
                 TextTable.entries[CONSTANTS[6]] + " " + 
                  StringUtil.format(params[CONSTANTS[2]]) + " " + 
                 TextTable.entries[CONSTANTS[0]] + " " + params[CONSTANTS[3]];
               }}
             }
            // Each kept record ends in a newline, so a non-empty title always has a trailing
            // newline.
            this.title = new StringBuilder(String.valueOf(this.title)).append(id).append("\n").toString();
          }
          catch (Exception localException) {}
      }
    }
    } catch (Exception localException1) {}
  }

  private static void initConstants()
  {
    // Sized to the seven entries split indexes; only cinitclone calls this method.
    CONSTANTS = new int[7];
    CONSTANTS[0] = (0xad ^ 0xb6) & ~(0x5e ^ 0x45);
    CONSTANTS[1] = " ".length();
    CONSTANTS[2] = "  ".length();
    CONSTANTS[3] = "   ".length();
    CONSTANTS[4] = 0x7a ^ 0 ^ (0x4e ^ 0x30);
    CONSTANTS[5] = 0x98 ^ 0x9d;
    CONSTANTS[6] = 0x5a ^ 0x5c;
  }

  static {
    // Runs once at class load, so CONSTANTS is filled before any instance exists.
    Static.regClass(136);cinitclone(); }
}
