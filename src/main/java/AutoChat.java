public final class AutoChat extends AutoBase {
    private String label;
    /**
     * Starts at 0, so the first update sends immediately.
     */
    private long lastRun;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public AutoChat(String label) {
        this.label = label;
    }

    public static void cinitclone() {}

    @Override
    public final void update() {
        // Send the message at most once every 10 seconds
        if (System.currentTimeMillis() - this.lastRun < 10000L) {
            return;
        }
        // Stamped before sending, so a throwing send still waits 10 seconds before retrying.
        this.lastRun = System.currentTimeMillis();
        Service.getInstance().chat(this.label);
    }

    @Override
    public final String getName() {
        return "Auto chat";
    }

    public static void clears() {}
}
