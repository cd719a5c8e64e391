/*
 * Plain record of five ints and two strings, each field set once by the constructor.
 */
package codec;

public final class Entry {
    static {
        Static.regClass(103);
        cinitclone();
    }

    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public String firstText;
    public int fourthNumber;
    public String secondText;
    public int fifthNumber;

    /**
     * Parameters come in a different order from the fields; value is widened from byte into
     * thirdNumber, so (byte) -1 is stored as -1.
     */
    public Entry(byte value, int fifth, int second, String text, String text2, int first, int fourth) {
        secondNumber = second;
        thirdNumber = value;
        firstText = text;
        secondText = text2;
        firstNumber = first;
        fourthNumber = fourth;
        fifthNumber = fifth;
    }

    public static void cinitclone() {

    }

    public static void clears() {

    }
}
