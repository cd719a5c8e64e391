/**
 * A point of a lightning bolt (Lightning): where it is, the index in its lane of the point it
 * joins (-1 none), whether it is visited (-1 not yet) and its flicker frame.
 */
public final class LightningPoint {
    public int x;
    public int y;
    public byte next;
    public short state;
    public byte frame;

    public LightningPoint(int x, int y, int next) {
        this.x = x;
        this.y = y;
        // The byte cast keeps -1 as -1, but an index above 127 wraps to a negative.
        this.next = (byte) next;
    }
}
