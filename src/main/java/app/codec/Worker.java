/*
 * Runs Controller.handle with a code fixed at construction, then passes null to
 * Controller.setThread.
 */
package app.codec;

public final class Worker
        implements Runnable {
    private final int code;

    static {
        Static.regClass(30);
        cinitclone();
    }

    public static void cinitclone() {}

    public final void run() {
        Controller.handle(code);
        // Reached only when handle returns normally; an exception thrown by handle skips this
        // call.
        Controller.setThread((Thread) null);
    }

    Worker(int code) {
        this.code = code;
    }

    public static void clears() {}
}
