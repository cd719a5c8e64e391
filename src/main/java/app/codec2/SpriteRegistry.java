package app.codec2;

public final class SpriteRegistry {

    // Sprites keyed by their short id.
    private static ShortMap codec;

    public static void write(Sprite sprite) {
        SpriteRegistry.codec.put(Short.valueOf(sprite.id),
                sprite);
    }

    public static Sprite read(short s) {
        return (Sprite) SpriteRegistry.codec.get(Short.valueOf(s));
    }

    static {
        Static.regClass(20);
        SpriteRegistry.initStatics();
    }

    /**
     * Calling this again drops every registered sprite, because the field gets a fresh map.
     */
    public static void initStatics() {
        SpriteRegistry.codec = new ShortMap();
    }

    public static void clears() {
    }
}
