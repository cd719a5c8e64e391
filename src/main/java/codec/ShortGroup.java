/*
 * Holds four short values, all set once by the constructor.
 */
package codec;

public final class ShortGroup {
    static {
        Static.regClass(1);
        cinitclone();
    }

    public short shortOne;
    public short shortTwo;
    public short shortThree;
    public short shortFour;

    /**
     * Arguments are taken third, fourth, first, second, so short arguments 3, 4, 1, 2 give
     * shortOne to shortFour the values 1, 2, 3, 4.
     */
    public ShortGroup(short third, short fourth, short first, short second) {
        shortThree = third;
        shortFour = fourth;
        shortOne = first;
        shortTwo = second;
    }

    public static void cinitclone() {

    }

    public static void clears() {

    }
}
