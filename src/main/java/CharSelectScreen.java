/**
 * The character-select screen: the account's characters in a row of three slots. OK (1000)
 * chooses the selected one, back (1001) closes the session and returns to the login screen.
 */
public final class CharSelectScreen extends Screen implements ActionHandler {
    // the character chosen last; the relogin thread chooses it again
    public static String chosenName;
    private static CharSelectScreen instance;
    /**
     * Instance field initializers read this table, so the static block must build it before
     * getInstance constructs anything.
     */
    private static int[] constants40;
    // the width of a slot and the gap after it
    private int itemWidth = CharSelectScreen.constants40[15];
    private int itemSpacing = CharSelectScreen.constants40[19];
    private int listX;
    private int listY;
    private int listHeight = CharSelectScreen.constants40[16];
    private int selectedIndex;
    // ticks left before a tapped slot is chosen
    private int timeoutTicks;
    public String[] names;
    private SoftKey okButton;

    // Registers the class, then runs the rest of the static setup.
    static {
        Static.regClass(124);
        cinitclone();
    }

    public static CharSelectScreen getInstance() {
        if (instance == null) {
            instance = new CharSelectScreen();
        }
        return instance;
    }

    private CharSelectScreen() {
        // Narrow screens get a smaller slot width.
        if (Game.screenWidth < constants40[17]) {
            itemWidth = constants40[18];
        }
        itemSpacing = constants40[19];
        // Shift binds looser than subtraction, so the whole leftover width is shifted before the
        // offset is subtracted.
        listX = (Game.screenWidth - constants40[4] * itemWidth >> constants40[1]) - constants40[10];
        // Centres the list vertically, then moves it by constants40[20].
        listY = Game.screenHeight / constants40[6] - (listHeight >> constants40[1]) + constants40[20];
        // Touch layout on wider screens
        if (Game.touchScreen && Game.screenWidth > constants40[12]) {
            // Overrides the sizes set above; listX and listY are then recomputed from the new
            // values.
            itemWidth = constants40[21];
            itemSpacing = constants40[22];
            listHeight = constants40[23];
            listX = (Game.screenWidth - constants40[4] * itemWidth >> constants40[1]) - constants40[24];
            listY = Game.screenHeight / constants40[6] - (listHeight >> constants40[1]);
            if (Game.screenWidth < constants40[25]) {
                itemSpacing = constants40[26];
                listX = (Game.screenWidth - constants40[4] * itemWidth >> constants40[1]) - constants40[26];
            }
        }
        super.leftKey = null;
        // constants40[2] and [3] must stay the numbers handle switches on, 1000 and 1001. The
        // right key also carries 1000, with an empty label.
        okButton = new SoftKey(Res.textOk, this, constants40[2], null);
        super.rightKey = new SoftKey("", this, constants40[2], null);
        super.centerKey = new SoftKey(Res.textBack, this, constants40[3], null);
        super.leftKey = okButton;
        // In touch mode only the centre key stays on the screen, though okButton is still kept.
        if (Game.touchScreen) {
            super.rightKey = null;
            super.leftKey = null;
        }
        // Narrower touch screens keep the centre key's default position.
        if (Game.touchScreen && Game.screenWidth >= constants40[25]) {
            super.centerKey.x = Game.screenWidth / constants40[6] + constants40[27];
            super.centerKey.y = Game.screenHeight - constants40[28];
        }
    }

    // Moves the selection with the keys and the pointer, picks the item under a press,
    // then clears this frame's input.
    public final void processKeys() {
        super.processKeys();
        if (Game.keysPressed[constants40[26]])
        {
            // Stepping past the last slot wraps around to the first.
            selectedIndex += constants40[1];
            if (selectedIndex >= constants40[4])
            {
                selectedIndex = constants40[0];
            }
        }
        if (Game.keysPressed[constants40[29]])
        {
            // Stepping before the first slot wraps to constants40[6], which is 2, the last of the
            // three.
            selectedIndex -= constants40[1];
            if (selectedIndex < 0)
            {
                selectedIndex = constants40[6];
            }
        }
        // The pointer check runs after the key checks, so a pointer move in the same frame
        // overrides a key step.
        if (
            Game.pointerActive
                        && Game.isPointerIn(listX, listY, constants40[4] * (itemWidth + itemSpacing), listHeight)) {
            int index;
            // The column comes from the pointer's x offset divided by the item pitch (width plus
            // spacing), so a spacing gap counts toward the item on its left.
            if ((index = (Game.pointerX - listX) / (itemWidth + itemSpacing)) > constants40[6]) {
                index = constants40[6];
            }
            if (index < 0) {
                index = constants40[0];
            }
            selectedIndex = index;
        }
        if (Game.pointerReleased)
        {
            if (Game.isPointerIn(listX, listY, constants40[4] * (itemWidth + itemSpacing), listHeight)) {
                // A release inside the list starts the countdown.
                timeoutTicks = constants40[10];
            } else {
                // -1 means no slot, so the countdown in update chooses nothing.
                selectedIndex = constants40[30];
            }
        }
        // Clearing comes last so every check above has read this frame's input first.
        Game.clearKeys();
        Game.resetPointer();
    }

    public final void update() {
        // advance the shared offset and wrap it once it passes the cycle limit
        if ((Backdrop.offset += constants40[1]) > Game.screenWidth * constants40[4] + constants40[14]) {
            // Restarts at the same offset the limit adds, constants40[14].
            Backdrop.offset = constants40[14];
        }

        // count down and choose the tapped slot once it runs out
        if (timeoutTicks > 0) {
            timeoutTicks -= constants40[1];
            // Fires only if the countdown lands exactly on zero and a slot is selected.
            if (timeoutTicks == 0 && selectedIndex >= 0) {
                handle(constants40[2], null);
            }
        }
    }

    // Sends the choice of the character at the selected slot and waits for the server.
    private void choose() {
        // Throws if selectedIndex is outside the names array; the index is not range-checked here.
        if (names[this.selectedIndex] != null) {
            chosenName = names[this.selectedIndex];
            Service.getInstance().selectChar(names[this.selectedIndex]);
            // The dialog stays up while the server answers.
            new MessageDialog().show();
        }
    }

    /** Fills the slots from the list the server sent, then shows the screen. */
    public final void show() {
        // There are always three slots. Slots past the server's list stay null, and names beyond
        // three are dropped.
        names = new String[constants40[4]];
        for (int i = constants40[0]; i < names.length && i < Controller.charNames.length; i++) {
            names[i] = Controller.charNames[i];
        }
        System.gc();
        super.show();
    }

    public static void cinitclone() {
        initConstants();
    }

    // 1000 chooses the selected character, 1001 closes the session and goes back to login.
    public final void handle(int action, Object arg) {
        switch (action) {
            case 1000:
                this.choose();
                return;
            case 1001:
                SocketSession.getInstance().close();
                LoginScreen.getInstance().show();
                return;
            // Any other action is ignored.
            default:
        }
    }

    public final void paint(ScaledGraphics g) {
        // Clears the whole screen before the backdrop paints over it.
        g.setColor(constants40[0]);
        g.fillRect(constants40[0], constants40[0], Game.screenWidth, Game.screenHeight);
        Backdrop.draw(g);
        // The title sits constants40[18] above the list.
        TextFont.title.drawString(g, Res.textSelectChar, Game.halfWidth, listY - constants40[18], constants40[6]);
        for (int i = constants40[0]; i < constants40[4]; i++) {
            // Each slot starts one pitch after the last. For example, width 48 and spacing 12 put
            // slot 2 at listX + 120.
            int x = listX + i * (itemWidth + itemSpacing);
            g.setColor(i == selectedIndex ? Ui.highlightColor : Ui.fillColor);
            g.fillRect(x, listY, itemWidth, listHeight);
            g.setColor(Ui.barColor);
            g.drawRect(x, listY, itemWidth, listHeight);
            // Null slots are drawn as empty boxes.
            if (names != null && names[i] != null) {
                TextFont.main.drawString(g, names[i], x + itemWidth / constants40[6], listY + listHeight / constants40[6], constants40[6]);
            }
        }
        super.paint(g);
    }

    /**
     * Built once at class load. Indexes 0, 1, 4 and 6 are used both as the slot count and as step
     * and clamp values, so changing one shifts several layouts.
     */
    private static void initConstants() {
		constants40 = new int[31];
		constants40[0] = (0x96 ^ 0x90 ^ (0x90 ^ 0xa0)) & (0x57 ^ 0x75 ^ (0x39 ^ 0x2d) ^ -" ".length());
		constants40[1] = " ".length();
		constants40[2] = ~0x2001 & 0x23e9;
		constants40[3] = ~0x12 & 0x3fb;
		constants40[4] = "   ".length();
		constants40[5] = 0x4f ^ 0x47;
		constants40[6] = "  ".length();
		constants40[7] = 0x58 ^ 0x48;
		constants40[8] = 0x4a ^ 0x67;
		constants40[9] = 0xc7 ^ 0x8a ^ (0x78 ^ 0x29);
		constants40[10] = 133 + 9 - 6 + 47 ^ 63 + 56 - -36 + 23;
		constants40[11] = 0x73 ^ 0x39 ^ (0x9d ^ 0xc1);
		constants40[12] = (0x37 ^ 0xa) + (5 + 153 - 102 + 134) - (120 + 83 - 143 + 71) + (0x75 ^ 0x25);
		constants40[13] = 0x76 ^ 0x2b ^ 73 + 4 - -22 + 28;
		constants40[14] = 0xe7 ^ 0x83;
		constants40[15] = 0x2e ^ 0x1e;
		constants40[16] = 0x17 ^ 0x42;
		constants40[17] = 112 + 68 - 117 + 97;
		constants40[18] = 0xc4 ^ 0x99 ^ (3 ^ 0x7e);
		constants40[19] = 0xf4 ^ 0x98 ^ (0xf8 ^ 0x93);
		constants40[20] = 0x79 ^ 0x3f ^ (0x69 ^ 0x25);
		constants40[21] = 0x70 ^ 4 ^ (0x85 ^ 0xbb);
		constants40[22] = 0xd8 ^ 0xbc ^ (0xbe ^ 0xc3);
		constants40[23] = 0x58 ^ 0x36;
		constants40[24] = 0xbb ^ 0xaf ^ (0xc ^ 0x50) & ~(4 ^ 0x58);
		constants40[25] = -(~0x7148 & 0x7ff9) & (~0x1005 & 0x1ff5);
		constants40[26] = 30 + 69 - -35 + 1 ^ 51 + 21 - -26 + 31;
		constants40[27] = 194 + 89 - 194 + 122 ^ 102 + 117 - 108 + 28;
		constants40[28] = 0x94 ^ 0x8e;
		constants40[29] = 0x57 ^ 0x53;
		constants40[30] = -" ".length();
    }

    public static void clears() {
    }
}
