package codec;

/**
 * Final listener with no fields; its only shown method does nothing.
 */
public final class EffectClears implements EffectListener {

    // Intentionally does nothing.
    public static void clears () {}
}
