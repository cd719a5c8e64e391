import java.util.concurrent.Callable;

/** Test helper: starts the program in the headless emulator, waits for a state, presses keys. */
final class Phone {
    static void start() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "GameMidlet"});
        waitFor("the first screen", () -> Game.currentScreen != null);
    }

    static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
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
        waitFor("key " + keyCode, () -> !Game.keysPressed[index]);
    }
}
