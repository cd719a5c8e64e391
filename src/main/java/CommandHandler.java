/**
 * Takes the commands typed in the chat box before they would be sent as chat: ClockCommands.handleCommand
 * hands each line here, and a line no command takes is sent as chat by the caller.
 */
public final class CommandHandler {
    /**
     * Set in the static block, so getInstance never returns null.
     */
    private static CommandHandler instance;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        instance = new CommandHandler();
    }

    public static CommandHandler getInstance() {
        return instance;
    }

    /** Starts again with a fresh handler. */
    public static void reset() {
        // A handler has no fields, so the new instance differs from the old one only in identity.
        instance = new CommandHandler();
    }

    /** True when the line was a command ("h", "cd") and was carried out. */
    public final boolean handle(String command) {
        // The handler keeps no state of its own. Every line goes to ClockCommands.execute.
        return ClockCommands.execute(command);
    }
}
