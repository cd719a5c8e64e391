/*
 * Abstract sprite base with reset and update hooks; loading the class registers it with Static and
 * creates four shared SpriteSlot instances.
 */
package app.codec2;

public abstract class SpriteBase {
    public static SpriteSlot first;
    public static SpriteSlot second;
    public static SpriteSlot third;
    public static SpriteSlot fourth;

    public abstract void reset();
    public abstract void update(SpriteContext value);

    static {
        Static.regClass(52);
        SpriteBase.initStatics();
    }

    /**
     * Calling this again replaces every slot, discarding earlier slot state.
     */
    public static void initStatics() {
        SpriteBase.third = new SpriteSlot();
        SpriteBase.fourth = new SpriteSlot();
        SpriteBase.first = new SpriteSlot();
        SpriteBase.second = new SpriteSlot();
    }

    public static void clears() {
    }
}
