/*
 * Holds one current effect object, which is replaced by whichever of createSession, prepare or
 * swapController ran last. begin runs this object on its own thread at most once. setUp must run
 * before isActive or begin, because both read the static constants table that only setUp fills;
 * until then that table is null.
 */
package effects;

public final class TaskManager implements Runnable {

    private static int[] constants;

    public final void createSession(boolean firstFlag, boolean secondFlag) {
        this.session = new EffectSession(firstFlag, secondFlag);
        this.current = this.session;
    }

    // Fills the constant table and resets the static state.
    public static void setUp() {
        initConstants();
        cache = null;
        // constants[0] is 0, so enabled always starts false.
        enabled = constants[0] != 0;
    }

    public final boolean isActive() {
        // constants[3] is 1 and constants[0] is 0, so this returns true exactly when current is
        // non-null.
        if (this.current != null) {
            return constants[3] != 0;
        }
        return constants[0] != 0;
    }

    public final void prepare(int firstValue, int secondValue, int thirdValue, boolean enabled) {
        this.pending = new PendingEffect(firstValue, secondValue, thirdValue);
        this.pending.enabled = enabled;
        this.current = this.pending;
    }

    public final void swapController() {
        EffectController.lastSession = this.current;
        this.controller = new EffectController();
        this.current = this.controller;
    }

    // Starts the worker thread once; later calls do nothing.
    public final void begin() {
        if (this.started) {
            return;
        }
        // This evaluates to true, so the guard above stops any later call before a second thread
        // is made.
        this.started = constants[3] != 0;
        this.thread = new Thread(this);
        this.thread.start();
    }

    // Table of integer constants used by the class.
    private static void initConstants() {
        constants = new int[39];
        constants[0] = 0;
        constants[1] = 12;
        constants[2] = 64;
        // The length expressions here and at 65, 67 and 78 give 1, 2, 3 and -1.
        constants[3] = " ".length();
        constants[4] = 6;
        constants[5] = 100;
        constants[6] = 16;
        constants[7] = 17;
        constants[8] = 10;
        constants[9] = 18;
        constants[10] = 9;
        constants[11] = 150000;
        constants[12] = 247500;
        constants[13] = "  ".length();
        constants[14] = 408375;
        constants[15] = "   ".length();
        constants[16] = 673819;
        constants[17] = 4;
        constants[18] = 1111801;
        constants[19] = 5;
        constants[20] = 2056832;
        constants[21] = 4010822;
        constants[22] = 7;
        constants[23] = 7420021;
        constants[24] = 8;
        constants[25] = 12243035;
        constants[26] = -" ".length();
        constants[27] = 455;
        constants[28] = 456;
        constants[29] = 457;
        constants[30] = 24;
        constants[31] = 50;
        constants[32] = 37;
        constants[33] = 35;
        constants[34] = 22;
        constants[35] = 500;
        constants[36] = 257;
        constants[37] = 250;
        constants[38] = 19;
    }
}
