/*
 * Sends one fixed chat message through the ChatService session, dropping any sendChat call made
 * within ten seconds of the last send.
 */
package app.codec3;

public final class AutoChatModule
extends Module {
    private String message;
    /**
     * Starts at zero, so the first call always sends.
     */
    private long lastSendTime;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public AutoChatModule(String message) {
        this.message = message;
    }

    public static void cinitclone() {
    }

    // Sends the message at most once every 10 seconds.
    public final void sendChat() {
        // For example, a call 9999 ms after a send returns early.
        if (System.currentTimeMillis() - this.lastSendTime < 10000L) {
            return;
        }
        this.lastSendTime = System.currentTimeMillis();
        ChatService.getSession().sendMessage(this.message);
    }

    public final String getName() {
        return "Auto chat";
    }

    public static void clears() {
    }
}
