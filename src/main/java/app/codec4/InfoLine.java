/*
 * Holds a name, level and Source; the short constructor uses Source.defaults and a level from a
 * static array filled during class initialization.
 */
package app.codec4;

public final class InfoLine {
    public String name;
    public int level;
    Source source;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone(){
        fillDivisors();
    }
    private static int[] initDivisors;
    public InfoLine(String name, Source source, int i) {
        this.source = source;
        this.name = name;
        level = i;
    }
    public InfoLine(String name) {
        source = Source.defaults;
        this.name = name;
        // Class initialization has already filled the array before any constructor runs, so index
        // zero exists here.
        this.level = initDivisors[0];
    }
    // default level for the single-argument constructor (evaluates to 20)
    private static void fillDivisors(){
        initDivisors = new int[]{
            0x4b ^ 0xb ^ (0x4f ^ 0x1b)
        };
    }
    public static void clears() {

    }
}
