import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The engine behind the canvas: screen size, key and pointer state, the current screen and dialog,
 * and the loop thread that updates and paints them each tick.
 */
public final class Game extends Painter implements Runnable, ActionHandler {
    public static Game instance;
    public static int screenWidth;
    public static int screenHeight;
    public static int halfWidth;
    public static boolean touchScreen;
    public static boolean largeScreen;
    // Keypad-indexed: 0..9 the digits (2, 4, 6, 8 the directions, 5 fire), 10 '*', 11 '#',
    // 12 the left and 13 the right soft key.
    public static boolean[] keysPressed;
    public static boolean[] keysHeld;
    public static int pointerX;
    public static int pointerY;
    public static boolean pointerDown;
    public static boolean pointerReleased;
    // true while the press has stayed a tap (not dragged away)
    public static boolean pointerActive;
    private static int pressX;
    private static int pressY;
    public static Screen currentScreen;
    public static Dialog dialog;
    // the text-input dialog while it is open
    public static Dialog inputDialog;
    public static CommandMenu menu;
    // the screen that follows the language screen
    public static Screen loginScreen = LoginScreen.getInstance();
    public static int inputMode;
    /**
     * Incremented once per loop pass, at the start of update().
     */
    public static long ticks;
    private static ScaledGraphics graphics;
    private boolean running;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // Fourteen slots, matching keyIndex results 0 to 13.
        keysPressed = new boolean[14];
        keysHeld = new boolean[14];
        graphics = new ScaledGraphics();
        menu = new CommandMenu();
    }

    public Game() {
        instance = this;
        // refresh reads GameCanvas.instance, so the canvas must exist before any Game is built.
        refresh();
        touchScreen = GameCanvas.instance.hasPointerEvents();
    }

    /** Reads the screen size again from the canvas. */
    public static void refresh() {
        screenWidth = GameCanvas.instance.getViewWidth();
        screenHeight = GameCanvas.instance.getViewHeight();
        halfWidth = screenWidth / 2;
        // Strictly greater than 76800 pixels, so exactly 320 x 240 does not count as large.
        largeScreen = screenWidth * screenHeight > 320 * 240;
        Screen.updateSoftKeyHeight();
    }

    public final void start() {
        running = true;
        // running is set before the thread starts, so the loop's first check passes.
        new Thread(this).start();
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                update();
                GameCanvas.instance.repaint();
                GameCanvas.instance.serviceRepaints();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Aims at 50 ms per tick: a tick taking 30 ms sleeps 20, and one taking 49 ms or more
            // still sleeps 1 ms.
            long rest = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
                // An interrupt ends the loop thread without clearing running.
                return;
            }
        }
    }

    private static void update() {
        ticks++;
        if (currentScreen != null) {
            currentScreen.update();
        }
        // The menu ticks every frame, even while a dialog is open.
        menu.tick();
        // Input goes to exactly one receiver: the dialog first, then a visible menu, then the
        // screen.
        if (dialog != null) {
            dialog.update();
        } else if (menu.visible) {
            menu.update();
        } else if (currentScreen != null) {
            currentScreen.processKeys();
        }
    }

    protected final void paint(Graphics g) {
        graphics.graphics = g;
        // Paint order puts the dialog over the menu over the screen, the reverse of input
        // priority.
        if (currentScreen != null) {
            currentScreen.paint(graphics);
        }
        if (menu.visible) {
            menu.paint(graphics);
        }
        if (dialog != null) {
            dialog.paint(graphics);
        }
    }

    private static int keyIndex(int keyCode) {
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return keyCode - Canvas.KEY_NUM0;
        }
        switch (keyCode) {
            case Canvas.KEY_STAR: return 10;
            case Canvas.KEY_POUND: return 11;
            // These codes map to the soft-key slots, 12 left and 13 right.
            case -6: return 12;
            case -7: return 13;
        }
        // Game actions are tried only for keys not matched above, so digit keys keep their digit
        // slot.
        switch (GameCanvas.instance.getGameAction(keyCode)) {
            case Canvas.UP: return 2;
            case Canvas.LEFT: return 4;
            case Canvas.RIGHT: return 6;
            case Canvas.DOWN: return 8;
            case Canvas.FIRE: return 5;
        }
        // -1 means the key has no slot; the key handlers ignore it.
        return -1;
    }

    protected final void keyPressed(int keyCode) {
        // While a dialog is open, presses set no key flags, but releases still clear keysHeld.
        if (dialog != null) {
            dialog.keyPressed(keyCode);
            return;
        }
        int index = keyIndex(keyCode);
        if (index >= 0) {
            keysPressed[index] = true;
            keysHeld[index] = true;
        }
    }

    protected final void keyReleased(int keyCode) {
        int index = keyIndex(keyCode);
        if (index >= 0) {
            keysHeld[index] = false;
        }
    }

    protected final void pointerPressed(int x, int y) {
        pointerX = pressX = x;
        pointerY = pressY = y;
        pointerDown = true;
        pointerActive = true;
    }

    protected final void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        // Moving more than 10 engine pixels from the press on either axis cancels the tap; moving
        // back does not restore it.
        if (Math.abs(x - pressX) > 10 || Math.abs(y - pressY) > 10) {
            pointerActive = false;
        }
    }

    protected final void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = false;
        // Stays true until resetPointer clears it.
        pointerReleased = true;
    }

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        // The left and top edges are inclusive, the right and bottom edges exclusive.
        return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
    }

    public static void clearKeys() {
        // Only keysPressed is cleared; keysHeld follows the release events.
        for (int i = 0; i < keysPressed.length; i++) {
            keysPressed[i] = false;
        }
    }

    public static void resetPointer() {
        pointerReleased = false;
        pointerActive = false;
    }

    /** The actions that no screen handles itself. */
    public final void handle(int action, Object arg) {
        switch (action) {
            case 8885: // "back" on the first screen: leave the program
                GameMidlet.instance.notifyDestroyed();
                break;
            case 88827: // Util.sendSms: the message went out
                // The language index is 0 when none is stored.
                Controller.showMessage(Res.textSmsSent[Res.loadInt("indLanguage", 0)]);
                break;
            case 88828: // Util.sendSms: it could not be sent
                Controller.showMessage(Res.textSmsFailed[Res.loadInt("indLanguage", 0)]);
                break;
            case 8882: // the input dialog's close key
                // Only the input dialog is dropped; dialog is left as it is.
                inputDialog = null;
                break;
        }
    }

    /** The image in data (PNG bytes), or null when there is none or it does not decode. */
    public static Image createImage(byte[] data) {
        try {
            // A null data array throws NullPointerException, which is caught, so the result is
            // null too.
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** The thrown marker's frames (HomingMarker): straight, diagonal, and between. */
    public static Image[] markerImages;
    /** The dart's frames (Dart), 23 units apart. */
    public static Image dartImage;
    /** The frame strips (FrameStrip) of its six types, one frame below the other. */
    public static Image stripImage3;
    public static Image stripImage20;
    public static Image stripImage14x15;
    public static Image stripImage8;
    public static Image stripImage8Alt;
    public static Image stripImage14;

    static {
        // This static block runs after the first one; a missing file leaves null in its slot
        // instead of failing class loading.
        loadEffectImages();
    }

    private static void loadEffectImages() {
        markerImages = new Image[3];
        for (int i = 0; i < markerImages.length; i++) {
            markerImages[i] = loadImage("/fx/marker" + i + ".png");
        }
        dartImage = loadImage("/fx/dart.png");
        stripImage3 = loadImage("/fx/strip0.png");
        stripImage20 = loadImage("/fx/strip1.png");
        stripImage14x15 = loadImage("/fx/strip2.png");
        stripImage8 = loadImage("/fx/strip3.png");
        stripImage8Alt = loadImage("/fx/strip4.png");
        stripImage14 = loadImage("/fx/strip5.png");
    }
}
