/** A world object in Stage.frames: its type (tag) and its state (key). */
public final class Frame {
    public int tag;
    /**
     * FrameSelector matches tag to pick its frame and key to hide a point.
     */
    public int key;
}
