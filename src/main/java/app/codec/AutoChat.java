/*
 * Sends a fixed chat message through the shared ChatManager on each tick, rate-limited so that
 * sends are at least ten seconds apart.
 */
package app.codec;

public final class AutoChat extends Module {
    private String label;
    /**
     * Zero at construction, so the first tick always sends.
     */
    private long lastRun;

    public AutoChat(final String label) {
        this.label = label;
    }

    @Override
    public final void tick() {
        // send at most once every 10 seconds
        if (System.currentTimeMillis() - this.lastRun < 10000L) {
            return;
        }
        this.lastRun = System.currentTimeMillis();
        ChatManager.getInstance().sendMessage(this.label);
    }

    @Override
    public final String getName() {
        return "Auto chat";
    }

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
