/*
 * Holds a node array and a size count; nothing here assigns either.
 */
package app.codec;

public final class Payload {
    public int size;
    public Node[] nodes;

    static {
        Static.regClass(0x51);
        Payload.cinitclone();
    }

    public static void cinitclone() {

    }

    public static void clears() {

    }
}
