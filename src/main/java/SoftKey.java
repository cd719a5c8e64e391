import javax.microedition.lcdui.Image;

public final class SoftKey
{
    public int y;
    public ActionHandler handler;
    public String name;
    public int actionId;
    public Object owner;
    /**
     * Field initializers run before every constructor body, so this reads constants, which the
     * static block has already filled.
     */
    public int x = constants[2];
    public String[] lines;
    public int height;
    public boolean pressed;
    // Small integers used throughout the class: 2, 3, 0, 36, 6, 1
    private static int[] constants;
    public int width;
    public Image image;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public SoftKey(final String name, final ActionHandler handler, final int actionId, final Object owner, final int x, final int y) {
        this.y = constants[2];
        this.width = Ui.buttonWidth;
        this.height = Ui.buttonHeight;
        // Starts unpressed; isTouched sets it again on every call.
        this.pressed = (constants[2] != 0);
        this.name = name;
        this.actionId = actionId;
        this.handler = handler;
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.width = Ui.buttonWidth;
        this.height = Ui.buttonHeight;
    }

    public final void execute() {
        // An actionId of zero or below does nothing, so such keys act as plain labels.
        if (this.actionId > 0) {
            // A set handler takes the action; only without one does it go to Game.instance.
            if (this.handler != null) {
                this.handler.handle(this.actionId, this.owner);
                return;
            }
            // Without a handler, the action goes to the engine (Game.instance).
            Game.instance.handle(this.actionId, this.owner);
        }
    }

    public final void updateState() {
        // Keys with x or y at zero are never hit-tested here, so a key created without a
        // position stays inert until it is placed.
        if (this.x > 0 && this.y > 0 && this.isTouched()) {
            this.execute();
            // Clearing the pointer state after one action stops the same press from firing other
            // keys in the same frame.
            Game.pointerDown = (constants[2] != 0);
            this.pressed = (constants[2] != 0);
        }
    }

    /**
     * x and y stay 0, so updateState ignores this key until its position is set.
     */
    public SoftKey(final String name, final int actionId) {
        // handler and owner stay null, so execute sends a positive actionId to Game.instance with
        // a null owner.
        this.y = constants[2];
        this.width = Ui.buttonWidth;
        this.height = Ui.buttonHeight;
        this.pressed = (constants[2] != 0);
        this.name = name;
        this.actionId = actionId;
    }

    public SoftKey(final String name, final int actionId, final Object owner) {
        this.y = constants[2];
        this.width = Ui.buttonWidth;
        this.height = Ui.buttonHeight;
        this.pressed = (constants[2] != 0);
        this.name = name;
        this.actionId = actionId;
        this.owner = owner;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = "  ".length();
        constants[1] = "   ".length();
        constants[2] = (0xb7 ^ 0xba) & ~(0xbe ^ 0xb3);
        constants[3] = 57 + 118 - 84 + 37 ^ 159 + 65 - 147 + 87;
        constants[4] = 0xc6 ^ 0xc0;
        constants[5] = " ".length();
    }

    /**
     * No position is given, so x and y stay 0 and updateState never hit-tests this key.
     */
    public SoftKey(final String name, final ActionHandler handler, final int actionId, final Object owner) {
        this.y = constants[2];
        this.width = Ui.buttonWidth;
        this.height = Ui.buttonHeight;
        this.pressed = (constants[2] != 0);
        this.name = name;
        this.actionId = actionId;
        this.handler = handler;
        this.owner = owner;
    }

    /**
     * handler and owner are left null.
     */
    public SoftKey(final String name, final int x, final int y) {
        this.y = constants[2];
        this.width = Ui.buttonWidth;
        this.height = Ui.buttonHeight;
        this.pressed = (constants[2] != 0);
        this.name = name;
        // actionId 0 means execute never dispatches for this key.
        this.actionId = constants[2];
        this.x = x;
        this.y = y;
    }

    public final boolean isTouched() {
        // The highlight is only held while the pointer is pressed inside the area.
        this.pressed = (constants[2] != 0);
        // Hit area is the key's bounds grown by 3 pixels on each side
        if (Game.isPointerIn(this.x - constants[1], this.y - constants[1], this.width + constants[4], this.height + constants[4])) {
            if (Game.pointerDown) {
                // pressed is true only while the pointer is held down inside the area.
                this.pressed = (constants[5] != 0);
            }
            // Fires only on a tap that is released inside the area, not on press.
            if (Game.pointerReleased && Game.pointerActive) {
                return constants[5] != 0;
            }
        }
        return constants[2] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    public final void draw(final ScaledGraphics g) {
        if (this.image != null) {
            // Adds half the image size to x and y, so the point passed is the image's centre when
            // its top-left is at (x, y).
            g.drawImage(this.image, this.x + ScaledGraphics.unscaledImageWidth(this.image) / constants[0], this.y + ScaledGraphics.unscaledImageHeight(this.image) / constants[0], constants[1]);
            return;
        }
        // An empty name draws no button background. A null name does not equal "", so it still
        // gets one.
        if (!"".equals(this.name)) {
            if (!this.pressed) {
                g.drawImage(CommandMenu.buttonImage, this.x, this.y, constants[2]);
            }
            else {
                g.drawImage(CommandMenu.buttonSelectedImage, this.x, this.y, constants[2]);
            }
        }
        // The text is drawn even when the name is empty and no button image is drawn.
        TextFont.main.drawString(g, this.name, this.x + constants[3], this.y + constants[4], constants[0]);
    }

    public static void clears() {
    }
}
