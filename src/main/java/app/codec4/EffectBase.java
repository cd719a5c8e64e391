package app.codec4;

public abstract class EffectBase {
    public static EffectHandler first;
    public static EffectHandler second;
    public static EffectHandler third;
    public static EffectHandler fourth;

    public abstract void run(Callback callback);

    public abstract void run();

    static {
        Static.regClass(52);
        cinitclone();
    }

    // Creates the static state; also run from the static initializer.
    public static void cinitclone() {
        // Calling this again replaces all four shared handlers; references taken earlier still
        // point at the old instances.
        first = new EffectHandler();
        second = new EffectHandler();
        third = new EffectHandler();
        fourth = new EffectHandler();
    }

    public static void clears() {}
}
