/**
 * Plain mutable holder of int fields for bounds, ranges, counts and offsets, with no behavior
 * beyond registering the class with Static when it loads.
 */
public final class LimitConstants {
    public int minimum;
    public int maximum;
    public int current;
    public int base;
    public int step;
    public int count;
    public int total;
    
    public int lower;
    public int upper;
    
    public int start;
    public int end;
    
    public int offset;
    public int size;
    
    static {
        Static.regClass(105);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
