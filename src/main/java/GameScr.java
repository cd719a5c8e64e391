/** The in-game screen: the screen the chat box and the tasks return to. */
public final class GameScr extends Screen {
    public static GameScr instance = new GameScr();

    /** Sends a line typed in the chat box; to is the box's title. */
    public static void sendChat(String text, String to) {
        Service.getInstance().chat(text);
    }

    public final void processKeys() {
        if (ChatPanel.getInstance().visible) {
            ChatPanel.getInstance().chatHelper.update();
        }
        super.processKeys();
    }

    public final void paint(ScaledGraphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        if (ChatPanel.getInstance().visible) {
            ChatPanel.getInstance().chatHelper.paint(g);
        }
        // -- chat --
        ChatScreen.paintTickers(g);
        super.paint(g);
    }
}
