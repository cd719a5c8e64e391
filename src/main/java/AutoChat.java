public final class AutoChat extends Module {
    private String label;
    /**
     * Starts at 0, so the first refresh sends immediately.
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
    public final void refresh() {
        // Send the message at most once every 10 seconds
        if (System.currentTimeMillis() - this.lastRun < 10000L) {
            return;
        }
        // Stamped before sending, so a throwing send still waits 10 seconds before retrying.
        this.lastRun = System.currentTimeMillis();
        ChatClient.getInstance().sendMessage(this.label);
    }

    @Override
    public final String getName() {
        return "Auto chat";
    }

    public static void clears() {}
}
