package app.codec;

public final class Worker implements Runnable {

    @Override
    public final void run() {
        try {
            EffectLoader.runAll();
        } catch (Exception exception) {
            ErrorReporter.logError(exception);
            // On failure, runWorker is called here and again at the end.
            EffectLoader.runWorker(null);
        }
        System.gc();
        EffectLoader.runWorker(null);
    }

    static {
        Static.regClass(147);
        cinitclone();
    }

    Worker() {
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
