import java.util.Vector;

/** The world's typed objects (Frame), as FrameSelector looks them up. */
public final class Stage {
    public static Vector frames;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // Calling cinitclone again drops every frame added so far.
        frames = new Vector();
    }
}
