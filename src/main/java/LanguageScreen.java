/**
 * Lets the player pick a game language from a centred panel listing Res.languageNames, then saves
 * the choice and opens the login screen. show lays out the panel, soft keys and scrolling backdrop
 * and resets the selection; update scrolls the backdrop each frame; processKeys toggles the
 * selection by keys or sets it by pointer; paint draws the list with the selected row highlighted.
 * Confirming, by the left soft key or a tap on the list, reaches handle with action 1000. Every
 * number comes from the constants35 table, which the static initializer fills before any instance
 * exists.
 */
public final class LanguageScreen extends Screen implements ActionHandler
{
    private int panelHeight;
    private int panelY;
    /**
     * Lookup table filled by initConstants. Every size, offset, action code and colour in this
     * class is read from it by index, so changing one entry changes all of its uses.
     */
    private static int[] constants35;
    /**
     * -1 means no row is highlighted, because paint compares each row index against this value.
     */
    private int selectedIndex = LanguageScreen.constants35[21];
    private int panelWidth;
    private int panelX;
    
    static {
        Static.regClass(61);
        // Fills constants35 through initConstants, so the table is ready before the instance field
        // initializer reads entry 21.
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public final void handle(int action, Object arg) {
        // Only action 1000 is acted on, and any other action is ignored. Confirming on a touch
        // screen before any row is tapped saves -1, the value show leaves here.
        if (action == constants35[10]) {
            Game.dialog = null;
            // The choice is written before texts are reloaded and the game refreshed. firstLaunch
            // is then set to false and Res.store runs before the login screen opens.
            saveLanguage(selectedIndex);
            Res.loadTexts();
            Game.refresh();
            GameMidlet.firstLaunch = constants35[5] != 0;
            Res.store(GameMidlet.getInstance());
            Game.loginScreen.show();
        }
    }
    
    public final void show() {
        Backdrop.height = Game.screenHeight;
        // setTheme reads Backdrop.theme before it is re-randomised further down, so this screen shows
        // the previously chosen theme.
        if (Game.inputMode == constants35[0]) {
            Backdrop.setTheme(constants35[5]);
        }
        else {
            Backdrop.setTheme(Backdrop.theme);
        }
        super.show();
        if (Backdrop.cached != null) {
            Backdrop.cached = null;
        }
        // pick a random theme from 0..8, replacing 5 and 6 with 4
        if ((Backdrop.theme = (byte) (System.currentTimeMillis() % 9L)) == constants35[11] || Backdrop.theme == constants35[2]) {
            Backdrop.theme = (byte) constants35[1];
        }
        Backdrop.setAnimated(constants35[4] != 0);
        Backdrop.offset = constants35[12];
        // The default panel is 170x175. A screen exactly 128 wide or at most 208 tall uses 126x160
        // instead.
        panelWidth = constants35[13];
        panelHeight = constants35[14];
        if (Game.screenWidth == constants35[15] || Game.screenHeight <= constants35[16]) {
            panelWidth = constants35[17];
            panelHeight = constants35[18];
        }
        // Centres the panel. On 240x320, panelX = 120 - 85 = 35 and panelY = 160 - 87 = 73.
        // Screens at most 250 tall then move it up 10.
        panelX = Game.screenWidth / constants35[0] - panelWidth / constants35[0];
        panelY = Game.screenHeight / constants35[0] - panelHeight / constants35[0];
        if (Game.screenHeight <= constants35[19]) {
            panelY -= constants35[6];
        }
        // Action 1000 routes back to handle. On touch screens the OK label is empty.
        super.leftKey = new SoftKey(Game.touchScreen ? "" : Res.textOk, this, constants35[10], null);
        super.rightKey = new SoftKey(Res.textBack, Game.instance, constants35[20], null);
        // Touch screens start with no row selected, and key devices start on row 0.
        selectedIndex = constants35[21];
        if (!Game.touchScreen) {
            selectedIndex = constants35[5];
        }
        // on wide touch screens the buttons are placed near the bottom centre
        if (Game.touchScreen && Game.screenWidth >= constants35[22]) {
            // With width 360, the left key sits at x 145 and the right at x 268, both 26 px above
            // the bottom.
            super.leftKey.x = Game.screenWidth / constants35[0] - constants35[9];
            super.rightKey.x = Game.screenWidth / constants35[0] + constants35[23];
            super.leftKey.y = super.rightKey.y = Game.screenHeight - constants35[24];
        }
    }
    
    public final void processKeys() {
        // any direction key toggles between the two entries
        if (Game.keysPressed[constants35[0]] || Game.keysPressed[constants35[1]] || Game.keysPressed[constants35[2]] || Game.keysPressed[constants35[3]]) {
            // 0 becomes 1, and any other value, including the initial -1, becomes 0. Keys can
            // therefore reach only two rows.
            selectedIndex = selectedIndex == 0 ? constants35[4] : constants35[5];
        }
        // The hit area starts 45 px below the panel top and 10 px in from its left, and is 70 px
        // tall. Row = (pointerY - (panelY + 45)) / 35, so a tap at panelY + 80 gives 35 / 35 = row
        // 1. Without pointerActive, the current selection is confirmed unchanged.
        if (Game.pointerReleased && Game.isPointerIn(panelX + constants35[6], panelY + constants35[7], panelWidth - constants35[6], constants35[8])) {
            if (Game.pointerActive) {
                selectedIndex = (Game.pointerY - (panelY + constants35[7])) / constants35[9];
            }
            handle(constants35[10], null);
        }
        super.processKeys();
        // Keys are cleared only after super.processKeys has read them.
        Game.clearKeys();
    }
    
    private static void initConstants() {
        constants35 = new int[35];
        constants35[0] = 2;
        constants35[1] = 4;
        constants35[2] = 6;
        constants35[3] = 8;
        constants35[4] = 1;
        constants35[5] = 0;
        constants35[6] = 10;
        constants35[7] = 45;
        constants35[8] = 70;
        constants35[9] = 35;
        constants35[10] = 1000;
        constants35[11] = 5;
        constants35[12] = 100;
        constants35[13] = 170;
        constants35[14] = 175;
        constants35[15] = 128;
        constants35[16] = 208;
        constants35[17] = 126;
        constants35[18] = 160;
        constants35[19] = 250;
        constants35[20] = 8885;
        constants35[21] = -1;
        constants35[22] = 320;
        constants35[23] = 88;
        constants35[24] = 26;
        constants35[25] = 3;
        constants35[26] = 12;
        constants35[27] = 7;
        constants35[28] = 22;
        constants35[29] = 24;
        constants35[30] = 50;
        constants35[31] = 20;
        constants35[32] = 28;
        constants35[33] = 0x574949;
        constants35[34] = 0xA8A8A8;
    }
    
    public final void update() {
        // The offset advances by 1 per frame and wraps to 100 once it passes three screen widths
        // plus 100, e.g. at 821 on a 240-wide screen.
        if ((Backdrop.offset += constants35[4]) > Game.screenWidth * constants35[25] + constants35[12]) {
            Backdrop.offset = constants35[12];
        }
        super.update();
    }
    
    public static void saveLanguage(int language) {
        // handle passes the selected row index here, which may be -1.
        Res.saveInt("indLanguage", language);
    }
    
    public final void paint(ScaledGraphics g) {
        // Clears the whole screen to black (0) before the backdrop and panel frame are drawn.
        g.setColor(constants35[5]);
        g.fillRect(constants35[5], constants35[5], Game.screenWidth, Game.screenHeight);
        Backdrop.draw(g);
        Ui.drawFrame(panelX, panelY, panelWidth, panelHeight, g);
        g.setColor(Ui.fillColor);
        // The title box is centred on halfWidth: x = halfWidth - titleWidth / 2 - 12, width
        // titleWidth + 22, 24 tall at panelY + 7, with corner arcs of 6. The following
        // drawRoundRect outlines the same box.
        g.fillRoundRect(Game.halfWidth - TextFont.title.stringWidth(Res.languageTitle) / constants35[0] - constants35[26], panelY + constants35[27], TextFont.title.stringWidth(Res.languageTitle) + constants35[28], constants35[29], constants35[2], constants35[2]);
        g.setColor(Ui.highlightColor);
        g.drawRoundRect(Game.halfWidth - TextFont.title.stringWidth(Res.languageTitle) / constants35[0] - constants35[26], panelY + constants35[27], TextFont.title.stringWidth(Res.languageTitle) + constants35[28], constants35[29], constants35[2], constants35[2]);
        TextFont.title.drawString(g, Res.languageTitle, Game.halfWidth, panelY + constants35[26], constants35[0]);
        String[] names = Res.languageNames;
        int top = panelY + constants35[30];
        // Rows start 50 px below the panel top, one every 35 px, each 28 tall and panelWidth - 20
        // wide. The selected row is refilled in the highlight colour with a lighter border.
        for (int index = constants35[5]; index < names.length; index++) {
            g.setColor(Ui.fillColor);
            g.fillRect(panelX + constants35[6], top + index * constants35[9], panelWidth - constants35[31], constants35[32]);
            g.setColor(constants35[33]);
            g.drawRect(panelX + constants35[6], top + index * constants35[9], panelWidth - constants35[31], constants35[32]);
            if (index == selectedIndex) {
                g.setColor(Ui.highlightColor);
                g.fillRect(panelX + constants35[6], top + index * constants35[9], panelWidth - constants35[31], constants35[32]);
                g.setColor(constants35[34]);
                g.drawRect(panelX + constants35[6], top + index * constants35[9], panelWidth - constants35[31], constants35[32]);
            }
            // Each name is centred horizontally in the panel, 8 px below its row top.
            TextFont.main.drawString(g, names[index], panelX + panelWidth / constants35[0], top + index * constants35[9] + constants35[3], constants35[0]);
        }
        super.paint(g);
        // Soft keys are drawn last, after the base paint, so they sit above the panel.
        Ui.drawKeys(g, super.centerKey, super.leftKey, super.rightKey);
    }
    
    public static void clears() {
    }
}
