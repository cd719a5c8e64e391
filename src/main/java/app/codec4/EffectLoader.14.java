package app.codec4;

import java.util.Calendar;

public final class EffectLoader extends EffectBase {
    private long startTime;
    private static int[] constants12;
    private int state;
    static {
        Static.regClass(76);
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * An interrupt is swallowed, so the sleep can end early and the thread's interrupt flag is
     * cleared.
     */
    private static void pause(final long millis) {
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException e1) {}
    }
    
    @Override
    public final String getLabel() {
        // A state of -1 means no entry and adds no label suffix. Any other state must be a valid
        // index into Host.entries.
        return String.valueOf(new StringBuilder("Auto t\u00e0n s\u00e1t ").append((this.state == EffectLoader.constants12[0]) ? "" : Host.entries[this.state].label));
    }
    
    public EffectLoader(final int state, final int target, final int flag) {
        super.init();
        this.state = state;
        this.target = target;
        this.flag = flag;
        this.available = Env.isAvailable(target);
    }
    
    private static void initConstants() {
        // [2] = 11 (Calendar.HOUR_OF_DAY), [3] = 12 (Calendar.MINUTE)
        (EffectLoader.constants12 = new int[6])[0] = -" ".length();
        EffectLoader.constants12[1] = " ".length();
        EffectLoader.constants12[2] = (63 ^ 51 ^ (147 ^ 148));
        EffectLoader.constants12[3] = (33 ^ 67 ^ (14 ^ 96));
        EffectLoader.constants12[4] = (73 ^ 127 ^ (143 ^ 175));
        EffectLoader.constants12[5] = (96 ^ 92) & ~(24 ^ 36);
    }
    @Override
    public final void update() {
        if (EffectBase.isIdle(Settings.minuteTarget())) {
            super.setIdle(EffectLoader.constants12[1] != 0);
            return;
        }
        final Calendar calendar = Host.getCalendar();
        final int hour = calendar.get(EffectLoader.constants12[2]);
        final int minute = calendar.get(EffectLoader.constants12[3]);
        // startTime begins at 0, so the first matching minute fires at once.
        if (Host.mode == 0 && hour == Host.hour && minute == Host.minute && System.currentTimeMillis() - this.startTime >= 5000L) {
            if (Env.lastRun != EffectLoader.constants12[4]) {
                moveTo(EffectLoader.constants12[4], EffectLoader.constants12[0]);
                if (Host.pending) {
                    Host.reset();
                    Host.pending = (EffectLoader.constants12[5] != 0);
                }
            }
            else {
                pause(5000L);
                Dispatcher.dispatch(Host.labelValue, Host.item, EffectLoader.constants12[5]);
                // The 60-second sleep blocks this caller until the matching minute has passed, and
                // startTime is then reset, so one matching minute leads to only one dispatch.
                pause(60000L);
                this.startTime = System.currentTimeMillis();
            }
            return;
        }
        if (Env.lastRun == this.target && (this.available || Env.done == this.flag)) {
            super.useEntry(this.state);
            super.stop(EffectLoader.constants12[0]);
        }
        else {
            super.moveTo(this.target, this.flag);
        }
    }
    
    public static void clears() {
    }
}
