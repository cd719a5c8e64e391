import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * The chat tabs on screen: the shown tab's lines, 4 and 6 change the tab, 2 and 8 move the
 * selection; the left key opens the chat box to this tab, the right key goes back to the game.
 * Also where the game screen hands the lines typed in the chat box, its keys that open the chat,
 * and its tickers.
 */
public final class ChatScreen extends Screen implements ActionHandler {
    /** True while the tabs are shown. */
    public static boolean open;
    /** The selected line of the shown tab. */
    public static int selectedIndex;
    private static ChatScreen instance;
    // the fonts of the line marks c0..c9, one colour each
    private static TextFont[] fonts;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // Ten colours, indexed by the digit after 'c' in a line mark, so paint can index fonts
        // with any digit 0 to 9 without a bounds check.
        int[] colors = {0xFFFFFF, 0xFF6060, 0x60FF60, 0xFFFF00, 0x60A0FF, 0xFF60FF, 0x60FFFF, 0xC0C0C0, 0xFFC040, 0x808080};
        fonts = new TextFont[colors.length];
        for (int i = 0; i < colors.length; i++) {
            fonts[i] = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), colors[i]);
        }
    }

    public ChatScreen() {
        // Actions 1 and 2 are the two ids that handle dispatches on.
        leftKey = new SoftKey("Chat", this, 1, null);
        rightKey = new SoftKey(Res.textBack, this, 2, null);
    }

    public static ChatScreen getInstance() {
        if (instance == null) {
            instance = new ChatScreen();
        }
        return instance;
    }

    /** Sends a line typed in the chat box to the tab named to; a command is carried out instead, an empty line dropped. */
    public static void send(String text, String to) {
        // The command check runs before any tab lookup, so a line the handler takes is never sent
        // or added to a tab.
        if (text.equals("") || ClockCommands.handleCommand(text)) {
            return;
        }
        ChatTab tab = ChatTabs.getInstance().find(to);
        // Mode 2 is the only mode whose sent line is also added to the tab, under
        // Controller.charName. Mode 1 goes to world chat. Any other mode, or no tab by that name,
        // falls back to plain chat.
        if (tab != null && tab.mode == 2) {
            Service.getInstance().privateChat(to, text);
            tab.addMessage(Controller.charName, text);
        } else if (tab != null && tab.mode == 1) {
            Service.getInstance().worldChat(text);
        } else {
            Service.getInstance().chat(text);
        }
    }

    /** The game screen's chat keys: # opens the chat box, * the tabs. True when one was pressed. */
    public static boolean gameKeys() {
        // While the chat box is visible, neither key is consumed here.
        if (ChatPanel.getInstance().visible) {
            return false;
        }
        if (Game.keysPressed[11]) {
            // The press is cleared so it is acted on once.
            Game.keysPressed[11] = false;
            ChatPanel.getInstance().open(0, GameScr.instance, Res.publicTab[0]);
            return true;
        }
        if (Game.keysPressed[10]) {
            Game.keysPressed[10] = false;
            getInstance().openTabs();
            return true;
        }
        return false;
    }

    /** Moves both tickers one frame on and draws them; the game screen calls it as it paints. */
    public static void paintTickers(ScaledGraphics g) {
        // Both tickers advance before either one draws.
        NoticeTicker.process();
        InfoTicker.step();
        NoticeTicker.render(g);
        InfoTicker.paint(g);
    }

    public final void openTabs() {
        show();
        open = true;
        // Showing a tab counts as reading it. Its name leaves the unread list, and the title's *
        // goes once no name is left.
        ChatTabs.getInstance().removeName(ChatTabs.getInstance().getCurrent().name);
        scrollToEnd();
    }

    public final void scrollToEnd() {
        // An empty tab gives -1, which matches no row in paint.
        selectedIndex = ChatTabs.getInstance().getCurrent().items.size() - 1;
    }

    public final void onHide() {
        open = false;
    }

    public final void handle(int action, Object arg) {
        if (action == 1) {
            ChatPanel.getInstance().open(0, this, ChatTabs.getInstance().getCurrent().name);
        } else if (action == 2) {
            GameScr.instance.show();
        }
    }

    public final void update() {
        // a tab trims its oldest lines after following the last one
        int last = ChatTabs.getInstance().getCurrent().items.size() - 1;
        if (selectedIndex > last) {
            selectedIndex = last;
        }
    }

    public final void processKeys() {
        ChatTabs tabs = ChatTabs.getInstance();
        if (Game.keysPressed[4] || Game.keysPressed[6]) {
            if (Game.keysPressed[4]) {
                tabs.previous();
            } else {
                tabs.next();
            }
            // Both keys are cleared together, so holding 4 and 6 steps back one tab only.
            Game.keysPressed[4] = Game.keysPressed[6] = false;
            tabs.removeName(tabs.getCurrent().name);
            scrollToEnd();
        }
        // Keeps selectedIndex within 0 to size-1. 2 and 8 are cleared below even at a limit, so
        // the press does not carry over.
        if (Game.keysPressed[2] && selectedIndex > 0) {
            selectedIndex--;
        }
        if (Game.keysPressed[8] && selectedIndex < tabs.getCurrent().items.size() - 1) {
            selectedIndex++;
        }
        Game.keysPressed[2] = Game.keysPressed[8] = false;
        super.processKeys();
    }

    public final void paint(ScaledGraphics g) {
        ChatTabs tabs = ChatTabs.getInstance();
        ChatTab tab = tabs.getCurrent();
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        // the tab's name between arrows; a mark while another private tab has unread lines
        String title = "< " + tab.name + " >" + (tabs.names.size() > 0 ? " *" : "");
        TextFont.main.drawString(g, title, Game.halfWidth, 2, 2);
        int lineHeight = TextFont.main.lineHeight();
        int top = Screen.barHeight + 2;
        // Example: height 320, barHeight 20, lineHeight 15 gives top 22 and rows (320-20-22)/15 =
        // 18.
        int rows = (Game.screenHeight - Screen.barHeight - top) / lineHeight;
        Vector items = tab.items;
        int first = Math.max(0, Math.min(selectedIndex - rows + 1, items.size() - rows));
        for (int i = first; i < items.size() && i < first + rows; i++) {
            String line = (String) items.elementAt(i);
            int color = 0;
            // A mark is 'c' plus a digit, with an optional '@'. "c3@name" draws "name" in colour
            // 3. Unmarked lines use colour 0.
            if (line.length() > 1 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
                color = line.charAt(1) - '0';
                line = line.substring(line.length() > 2 && line.charAt(2) == '@' ? 3 : 2);
            }
            int y = top + (i - first) * lineHeight;
            if (i == selectedIndex) {
                g.setColor(Ui.highlightColor);
                g.fillRect(0, y, Game.screenWidth, lineHeight);
            }
            fonts[color].drawString(g, line, 4, y, 0);
        }
        // Drawn last, so the soft keys sit on top of the lines.
        super.paint(g);
    }
}
