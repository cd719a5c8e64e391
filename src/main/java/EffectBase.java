/**
 * Abstract effect type with a paint step that draws on ScaledGraphics and an update step, plus
 * four static TaggedVector lists that cinitclone creates empty.
 */
public abstract class EffectBase {
    public static TaggedVector first;
    public static TaggedVector second;
    public static TaggedVector third;
    public static TaggedVector fourth;

    public abstract void paint(ScaledGraphics g);

    public abstract void update();

    static {
        Static.regClass(52);
        cinitclone();
    }

    // Creates the static state; also run from the static initializer.
    public static void cinitclone() {
        first = new TaggedVector();
        second = new TaggedVector();
        third = new TaggedVector();
        fourth = new TaggedVector();
    }

    public static void clears() {}
}
