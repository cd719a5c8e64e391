/*
 * Runnable that calls EffectLoader.runAll, logging any Exception and calling runWorker(null) when
 * one is thrown, then requests garbage collection and calls runWorker(null).
 */
package app.codec;

public final class GcRunner implements Runnable {

    @Override
    public final void run() {
        try {
            EffectLoader.runAll();
        } catch (Exception exception) {
            ErrorReporter.logError(exception);
            EffectLoader.runWorker(null);
        }
        System.gc();
        // After a failed runAll, runWorker(null) has now been called twice.
        EffectLoader.runWorker(null);
    }

    static {
        Static.regClass(147);
        cinitclone();
    }

    GcRunner() {
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
