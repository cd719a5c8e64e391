/*
 * Hands its value to the engine, falls back to a constant if that throws, then calls finish with a
 * null thread.
 */
package app.codec2;

public final class ValueRunner implements Runnable {
    private final int value;
    private static int[] initConstants7;

    public static void cinitclone() {
        buildConstants();
    }

    private static void buildConstants() {
        initConstants7 = new int[1];
        // 198 ^ 140 = 74 masked by ~74, so the fallback is 0.
        initConstants7[0] = (170 + 109 - 108 + 27 ^ 2 + 95 - 87 + 130) & (6 ^ 0x67 ^ (0xb6 ^ 0x9d) ^ -1);
    }

    public static void clears() {
    }

    static {
        Static.regClass(47);
        cinitclone();
    }

    ValueRunner(int value) {
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Engine.handle(this.value);
        } catch (Exception exc) {
            // A second failure is swallowed so finish is still reached.
            try {
                Engine.handle(initConstants7[0]);
            } catch (Exception unused) {
            }
        }
        Engine.finish((Thread) null);
    }
}
