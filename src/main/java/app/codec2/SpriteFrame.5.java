package app.codec2;

public final class SpriteFrame {
    public int index;
    /**
     * Stays null until a caller assigns it; nothing here allocates it.
     */
    public FrameItem[] items;
    static {
        Static.regClass(81);
        SpriteFrame.initStatics();
    }

    public static void initStatics() {}

    public static void clears() {
    }
}
