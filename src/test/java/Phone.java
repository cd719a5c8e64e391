import java.util.concurrent.Callable;

/** Test helper: starts the program in the headless emulator, waits for a state, presses keys. */
final class Phone {
    static void start() throws Exception {
        // The same arguments as the tests that start the emulator themselves.
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "GameMidlet"});
        // Waits only until some screen is current, whichever it is.
        waitFor("the first screen", () -> Game.currentScreen != null);
    }

    /** Waits for done as long as a busy machine may need. */
    static void waitFor(String what, Callable<Boolean> done) throws Exception {
        // Up to 30 s, polled every 20 ms; a timeout is an AssertionError, so JUnit reports it as a
        // failure that names what.
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Presses a key (keyCode) and waits until the screen has taken it (keysPressed[index]). */
    static void press(int keyCode, int index) throws Exception {
        Game.instance.keyPressed(keyCode);
        // keyCode and index differ (for example -6 with slot 12); the screen clears
        // keysPressed[index] once it has taken the key.
        waitFor("key " + keyCode, () -> !Game.keysPressed[index]);
    }

    /**
     * Closes the session and waits until its reader and writer threads have ended: they loop while
     * the session is connected, so one still busy when a new connection opens would read or send
     * on it beside the new connection's own.
     */
    static void closeSession() throws Exception {
        // Closed first; the wait below then watches for the loops to end.
        SocketSession.getInstance().close();
        waitFor("the session's threads to end", () -> {
            // Scans every thread's stack. The class names must match exactly as they are, with no
            // package.
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().equals("ChunkReader") || frame.getClassName().equals("WriterTask")) {
                        return false;
                    }
                }
            }
            return true;
        });
    }
}
