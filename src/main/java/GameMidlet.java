import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet: starts the canvas and the engine and shows the first screen. */
public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    // true until a language has been chosen once
    public static boolean firstLaunch;

    public static GameMidlet getInstance() {
        return instance;
    }

    protected final void startApp() {
        // startApp can be called again after a pause; the guard keeps the canvas and the loop from
        // being built twice.
        if (instance != null) {
            return;
        }
        instance = this;
        firstLaunch = Res.loadInt("firstLaunch", 1) != 0;
        // The canvas is created first, because the Game constructor reads GameCanvas.instance.
        GameCanvas.instance = new GameCanvas();
        Game game = new Game();
        GameCanvas.instance.setEngine(game);
        Display.getDisplay(this).setCurrent(GameCanvas.instance);
        if (firstLaunch) {
            new LanguageScreen().show();
        } else {
            Game.loginScreen.show();
        }
        // The loop starts only after the first screen's show() call.
        game.start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
