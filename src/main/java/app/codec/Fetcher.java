/*
 * Runnable that passes its stored int to EffectLoader.drainQueue and retries once with the single
 * table entry if that throws. It then calls EffectLoader.onFetchDone(null) whether or not either
 * attempt threw an Exception.
 */
package app.codec;

public final class Fetcher implements Runnable {

    @Override
    public final void run() {
        try {
            EffectLoader.drainQueue(value);
        } catch (Exception exception) {
            // A second failure is swallowed so that the completion call below still runs.
            try {
                EffectLoader.drainQueue(lookup432[(0xbb ^ 0x9b) & ~(0x70 ^ 0x43)]);
            } catch (Exception ignored) {
            }
        }
        EffectLoader.onFetchDone(null);
    }

    /**
     * Set once by the constructor and read only by run.
     */
    private final int value;
    private static int[] lookup432;

    static {
        Static.regClass(47);
        cinitclone();
    }

    /**
     * Performs dynamic statics initialisation.
     */
    public static void cinitclone() {
        initLookupTable();
    }

    Fetcher(int i) {
        value = i;
    }

    private static void initLookupTable() {
        lookup432 = new int[1];
        lookup432[0] = (0xaa ^ 0x89) & ~(0xdb ^ 0xb8);
    }

    public static void clears() {
    }
}
