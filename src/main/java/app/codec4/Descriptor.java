/*
 * Field bag with no constructor or logic: until assigned, arrays and title are null and the
 * numbers zero.
 */
package app.codec4;

public final class Descriptor {

    public byte mode;
    public String title;
    public String[] names;
    public Entry[] entries;
    public int total;
    public int index;
    public int count;
    static {
        Static.regClass(112);
        cinitclone();
    }

    public static void cinitclone(){}

    public static void clears(){}

}
