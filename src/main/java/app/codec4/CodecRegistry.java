/*
 * Keeps a static lookup of Effect objects keyed by their short id, boxed as Short, in a table the
 * static initializer creates.
 */
package app.codec4;

public final class CodecRegistry {
    private static EffectRegistry table;

    static {
        Static.regClass(20);
        cinitclone();
    }

    public static void register(Effect effect) {
        table.register(Short.valueOf(effect.id), effect);
    }


    public static Effect get(short id) {
        // Looks up the boxed id and casts the stored value back to Effect.
        return (Effect)table.get(Short.valueOf(id));
    }


    // Creates the static state; also run from the static initializer.
    public static void cinitclone() {
        table = new EffectRegistry();
    }

    public static void clears() {}
}
