/*
 * Runs the engine, reports any exception, then requests garbage collection and engine cleanup with
 * a null thread.
 */
package app.codec2;

public final class GcRunner implements Runnable {
    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(147);
        cinitclone();
    }

    GcRunner() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Engine.execute();
        } catch (Exception exc) {
            ErrorReporter.report(exc);
            // A failing run reaches cleanup twice: here and after System.gc.
            Engine.cleanup((Thread) null);
        }
        System.gc();
        Engine.cleanup((Thread) null);
    }
}
