/**
 * Holds one shared chat input panel. getInstance builds it lazily; open records the owner screen
 * and title and shows the panel. The Chat soft key or send posts the typed text through
 * GameScr.sendChat at most once per second, then empties the field and switches to the game
 * screen. The Delete key clears the field, and once it reads empty the panel hides and the owner
 * is shown again. All numbers come from a table filled by the static initializer, which runs
 * before any instance field reads it.
 */
public final class ChatPanel
    implements ActionHandler
{

    public SoftKey centerKey;
    private String title;
    Screen ownerRef;
    /**
     * Filled by initConstants before any instance exists. Index 0 holds 1 and index 1 holds 0, so
     * flags set from them mean true and false.
     */
    private static int[] constants25;
    public boolean visible = constants25[1] != 0;
    /**
     * Time in ms of the last accepted send. Starting at 0 lets the first send through.
     */
    private long lastTime = 0L;
    private static ChatPanel cachedInstance;
    public TField input;
    /**
     * The ids 8000 and 8001 given here are what handle matches to tell the two commands apart.
     */
    public SoftKey leftKey = new SoftKey("Chat",
            this,
            constants25[2],
            null,
            constants25[0],
            Game.screenHeight - Screen.softKeyHeight + constants25[0]);
    public SoftKey rightKey = new SoftKey("Xo\u00e1",
            this,
            constants25[3],
            null,
            Game.screenWidth - constants25[4],
            Game.screenHeight - Screen.softKeyHeight + constants25[0]);

    static
    {
        Static.regClass(49);
        cinitclone();
    }

    public static void cinitclone()
    {
        initConstants();
    }

    public final void handle(int action, Object arg)
    {
        if(action != constants25[2])
        {
            if(action != constants25[3])
                return;
            // Delete command: once the input is empty the panel closes and control goes back to the owner
            input.clear();
            if(input.getText().equals(""))
            {
                visible = constants25[1] != 0;
                ownerRef.show();
            }
            Game.clearKeys();
        } else if(ownerRef != null)
        {
            long now;
            // A send 999 ms after the last one is dropped and the text is kept. At 1000 ms it goes
            // through.
            if((now = System.currentTimeMillis()) - lastTime < 1000L)
                return;
            lastTime = now;
            GameScr.sendChat(input.getText(), title);
            input.setText("");
            Game.currentScreen = GameScr.instance;
            return;
        }
    }

    private static void initConstants()
    {
        constants25 = new int[9];
        constants25[0] = 1;
        constants25[1] = 0;
        constants25[2] = 8000;
        constants25[3] = 8001;
        constants25[4] = 73;
        constants25[5] = 16;
        constants25[6] = 32;
        constants25[7] = 2;
        constants25[8] = 40;
    }

    public final void open(int mode, Screen owner, String name)
    {
        Game.currentScreen = GameScr.instance;
        title = name;
        input.setInputMode(mode);
        // While a dialog is showing, the owner and visibility stay as they were, though the title
        // and input mode still change.
        if(Game.dialog == null)
        {
            ownerRef = owner;
            visible = constants25[0] != 0;
        }
        input.title = name;
    }

    protected ChatPanel()
    {
        centerKey = null;
        input = new TField();
        input.name = "chat";
        input.x = constants25[5];
        // This leaves 16 px on each side: x is 16 and the width is the screen width minus 32.
        input.width = Game.screenWidth - constants25[6];
        input.y = Screen.barHeight + constants25[7];
        input.focused = constants25[0] != 0;
        input.setMaxLength(constants25[8]);
    }

    public static ChatPanel getInstance()
    {
        if(cachedInstance == null)
            return cachedInstance = new ChatPanel();
        return cachedInstance;
    }

    public final void send()
    {
        // Nothing is sent until open has set an owner.
        if(ownerRef != null)
        {
            long now;
            if((now = System.currentTimeMillis()) - lastTime < 1000L)
                return;
            lastTime = now;
            GameScr.sendChat(input.getText(), title);
            input.setText("");
            Game.currentScreen = GameScr.instance;
            return;
        }
    }

	public static void clears() {
	}
}
