/**
 * The login screen: the account and password fields, the log-in and exit soft keys. Logging in
 * connects to the server when not connected and sends the account once the key exchange is done.
 */
public final class LoginScreen
        extends Screen
        implements ActionHandler
{
    /**
     * Runs per construction after the static block, so cinitclone must leave lookupTable non-null
     * with at least seven entries.
     */
    private int selectedRow = lookupTable[6];

    /**
     * lookupTable[6] works out to 88 & ~88 = 0, so selectedRow starts on the account row.
     */
    private static int[] lookupTable;

    // the account and the password field
    public TField accountField;
    public TField passwordField;

    // the rows the up and down keys move between: the account field and the password field
    private static int[] values;

    private static LoginScreen instance;

    // the account and password of the last log-in, kept for the relogin thread
    public static String account;
    public static String password;
    // set by the log-in action until the key exchange is done and the account is sent
    private boolean loginPending;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;

    static {
        Static.regClass(23);
        // The remaining static fields are set up by cinitclone()
        cinitclone();
    }

    /**
     * Lazily creates the single instance on the first call, and every later call returns that same
     * object.
     */
    public static LoginScreen getInstance() {
        if (instance == null) {
            instance = new LoginScreen();
        }
        return instance;
    }

    private LoginScreen() {
        accountField = new TField();
        passwordField = new TField();
        // Only the password field is masked.
        passwordField.setInputMode(javax.microedition.lcdui.TextField.PASSWORD);
    }

    /**
     * Builds the row list from lookupTable entries and publishes it through its static field.
     */
    public static void cinitclone() {
        // This must come first because every size, index and value below is read from lookupTable,
        // which is still null until this call fills it.
        initLookupTable();
        // lookupTable[5] is 2 and lookupTable[16] is 9, so values is {9, 0}. Its length of 2 is
        // the row count the selection wraps over.
        int[] thirdValues = new int[lookupTable[5]];
        thirdValues[lookupTable[6]] = lookupTable[16];
        values = thirdValues;
    }

    // Fills the table of integer constants used by the static initialisation above.
    private static void initLookupTable() {
        // A fresh array is allocated on each call, so calling cinitclone again rebuilds every
        // entry instead of reusing old ones.
        lookupTable = new int[47];
        lookupTable[0] = -(32690 & ~0x5F00) & (16371 & ~0x2);
        lookupTable[1] = 8145 & ~0x90;
        lookupTable[2] = 32594 & ~0x6010;
        lookupTable[3] = 32751 & ~0x60AC;
        lookupTable[4] = " ".length();
        lookupTable[5] = "  ".length();
        lookupTable[6] = (164 ^ 141 ^ (228 ^ 149)) & (19 ^ 14 ^ (10 ^ 79) ^ -" ".length());
        lookupTable[7] = 35 ^ 39 ^ (93 ^ 127) & ~(26 ^ 56);
        lookupTable[8] = 79 ^ 68;
        lookupTable[9] = 127 ^ 107 ^ (23 ^ 25);
        lookupTable[10] = 108 ^ 119;
        lookupTable[11] = "   ".length();
        lookupTable[12] = 119 ^ 121 ^ (80 ^ 66);
        lookupTable[13] = 112 + 56 - 122 + 111 ^ 10 + 127 - 56 + 57;
        lookupTable[14] = 40 ^ 48;
        lookupTable[15] = 30 ^ 7;
        lookupTable[16] = 3 ^ 10;
        lookupTable[17] = 109 ^ 11 ^ (69 ^ 41);
        lookupTable[18] = 43 ^ 3;
        lookupTable[19] = 102 + 103 - 189 + 112;
        lookupTable[20] = 57 ^ 52 ^ (184 ^ 161);
        lookupTable[21] = 125 + 127 - 216 + 144 ^ 56 + 13 - -24 + 41;
        lookupTable[22] = -(10 ^ 15);
        lookupTable[23] = 21469 & ~0x5000;
        lookupTable[24] = 117 + 66 - 111 + 56 ^ 83 + 94 - 80 + 38;
        lookupTable[25] = 108 ^ 32;
        lookupTable[26] = 22 ^ 25;
        lookupTable[27] = 63 ^ 106;
        lookupTable[28] = 112 ^ 50;
        lookupTable[29] = 65 + 50 - -10 + 29 ^ 113 + 1 - -2 + 48;
        lookupTable[30] = 84 ^ 61 ^ (134 ^ 151);
        lookupTable[31] = 165 + 18 - 31 + 18;
        lookupTable[32] = 145 + 115 - 209 + 139;
        lookupTable[33] = 189 + 104 - 137 + 64;
        lookupTable[34] = 248 + 232 - 295 + 68 ^ 113 + 63 - 111 + 88;
        lookupTable[35] = 188 ^ 145;
        lookupTable[36] = 38 ^ 26;
        lookupTable[37] = 2 ^ 7 ^ (237 ^ 174);
        lookupTable[38] = 58 + 132 - 39 + 2 ^ 14 + 55 - -66 + 0;
        lookupTable[39] = 23905 & ~0x5C21;
        lookupTable[40] = (18 ^ 64) + (59 ^ 127) - (1 ^ 115) + (42 ^ 86);
        lookupTable[41] = 46 ^ 13;
        lookupTable[42] = 185 ^ 165 ^ (114 ^ 54);
        lookupTable[43] = 29 ^ 21;
        lookupTable[44] = 155 ^ 157;
        lookupTable[45] = 68 ^ 61 ^ (91 ^ 39);
        lookupTable[46] = 37 + 135 - -5 + 43 ^ 66 + 137 - 165 + 119;
    }

    /** Lays out the panel, the two fields and the soft keys, then shows the screen. */
    public final void show() {
        Backdrop.height = Game.screenHeight;
        Backdrop.setTheme(Backdrop.theme);
        // panelWidth is 170 and panelHeight is 120, so the panel is centered. On a 320-high screen
        // panelY = 160 - 60 = 100.
        panelWidth = lookupTable[31];
        panelHeight = lookupTable[30];
        panelX = Game.halfWidth - panelWidth / lookupTable[5];
        panelY = Game.screenHeight / lookupTable[5] - panelHeight / lookupTable[5];
        accountField.name = Res.textAccount;
        accountField.title = Res.textAccount;
        passwordField.name = Res.textPassword;
        passwordField.title = Res.textPassword;
        // The fields sit 10 in from the panel's left edge and are 150 wide, leaving 10 on each
        // side. The account field is at panelY + 45 and the password field 30 below it.
        accountField.x = passwordField.x = panelX + lookupTable[17];
        accountField.width = passwordField.width = panelWidth - lookupTable[20];
        accountField.y = panelY + lookupTable[35];
        passwordField.y = panelY + lookupTable[35] + lookupTable[38];
        super.leftKey = new SoftKey(Res.textLogin, this, lookupTable[0], null);
        // The exit key is bound to Game.instance with action 8885, not to this screen.
        super.rightKey = new SoftKey(Res.textExit, Game.instance, 8885, null);
        super.show();
    }

    /** 8000 logs in with the two fields; 8002 closes the message popup. */
    public final void handle(int action, Object arg) {
        // lookupTable[0] works out to 8000, the action show() gives the log-in soft key.
        // lookupTable[2] works out to 8002.
        if (action == lookupTable[0]) {
            account = accountField.getText();
            password = passwordField.getText();
            new MessageDialog().show();
            SocketSession session = SocketSession.getInstance();
            if (!session.connected) {
                session.handler = Controller.getInstance();
                session.connect(Cmd.host, Cmd.port);
            }
            // This is set even when already connected. update() sends the account only once the
            // session reports encrypted, so a second press before then only re-reads the fields.
            loginPending = true;
        }
        if (action == lookupTable[2]) {
            Game.dialog = null;
        }
    }

    // Moves the selections on key presses, wrapping at both ends, then lets the screen update.
    public final void processKeys() {
        // Short-circuiting means the step is subtracted only while the key is held, so the
        // selection changes only on that key.
        if ( Game.keysPressed[lookupTable[5]]
                && ((selectedRow -= lookupTable[4])
                    < 0) ) {
            // The key index lookupTable[5] is 2. values.length is 2, so stepping back from row 0
            // lands on row 1.
            selectedRow = values.length
                    - lookupTable[4];
        }
        // The key index lookupTable[43] is 8. Stepping past row 1 wraps back to row 0.
        if ( Game.keysPressed[lookupTable[43]]
                && ((selectedRow += lookupTable[4])
                    >= values.length) )
        {
            selectedRow = lookupTable[6];
        }
        // This check comes after the key handling, so a click in the same call overrides any key
        // movement.
        if ( Game.pointerReleased
                && Game.isPointerIn( accountField.x, accountField.y,
                accountField.width, accountField.height) ) {
            selectedRow = lookupTable[6];
        }
        if ( Game.pointerReleased
                && Game.isPointerIn( passwordField.x, passwordField.y,
                passwordField.width, passwordField.height) ) {
            selectedRow = lookupTable[4];
        }
        if ( selectedRow
                == 0 ) {
            // This runs on every call while the first row is selected, not only when the
            // selection changes.
            accountField.focused = true;
            passwordField.focused = false;
        }
        if ( selectedRow
                == lookupTable[4] ) {
            accountField.focused = false;
            passwordField.focused = true;
        }
        super.processKeys();
        Game.clearKeys();
        Game.resetPointer();
    }

    // Advances the shared offset (wrapping it back once it passes the display width), lays out
    // the three soft keys relative to the display and ticks the two fields.
    public final void update() {
        // lookupTable[11] is 3 and lookupTable[34] is 100. On a 240-wide screen the offset climbs
        // to 821 and then drops back to 100.
        if ((Backdrop.offset += lookupTable[4])
              > Game.screenWidth
              * lookupTable[11] + lookupTable[34]) {
           // Resets to the same base that is added to the wrap limit, so the offset restarts at the
           // low end of its range.
           Backdrop.offset = lookupTable[34];
           }
        // When not a touch screen or below the minimum width, key positions keep their last values.
        if (Game.touchScreen
              && Game.screenWidth
                 >= lookupTable[39]){
           // Touch layout needs a width of at least 320. There each key sits 26 above the bottom,
           // at the middle minus 160, minus 35 and plus 88, so at width 320 the left, center and
           // right keys land at 0, 125 and 248.
           if (super.leftKey != null) {
              super.leftKey.x = Game.screenWidth / lookupTable[5] - lookupTable[40];
              super.leftKey.y = Game.screenHeight - lookupTable[9];
           }

           if (super.centerKey != null) {
              super.centerKey.x = Game.screenWidth / lookupTable[5] - lookupTable[41];
              super.centerKey.y = Game.screenHeight - lookupTable[9];
           }

           if (super.rightKey != null) {
              super.rightKey.x = Game.screenWidth / lookupTable[5] + lookupTable[42];
              super.rightKey.y = Game.screenHeight - lookupTable[9];
           }
        }
        // The fields tick on every update, whether or not layout ran.
        if (accountField != null) {
           accountField.update();
           }
        if (passwordField != null) {
           passwordField.update();
           }
        // The account goes out once the session's key exchange is done.
        if (loginPending && SocketSession.getInstance().encrypted) {
            loginPending = false;
            // The account and password come from the static fields stored at the last log-in
            // press, not from the fields' current text.
            Service.getInstance().login(account, password, "2.1.1");
        }
    }

    public final void paint(ScaledGraphics g) {
        // Black is filled first so the backdrop and panel draw over a cleared screen. super.paint
        // runs last so the soft keys draw over everything else.
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        Backdrop.draw(g);
        Ui.drawFrame(panelX, panelY, panelWidth, panelHeight, g);
        // lookupTable[24] is 7, so the title sits 7 below the panel top.
        TextFont.title.drawString(g, Res.textLogin, Game.halfWidth, panelY + lookupTable[24], lookupTable[5]);
        accountField.paint(g);
        passwordField.paint(g);
        super.paint(g);
    }
}
