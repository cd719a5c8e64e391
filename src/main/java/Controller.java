import java.io.DataInputStream;
import java.io.IOException;

/**
 * Takes every message the reader receives (the key exchange the reader handles itself) and keeps
 * what arrives; also the callbacks the network calls when a connect fails, times out or the
 * connection drops. The screens are joined to it by the lead.
 */
public final class Controller {
    /** SocketSession.connect does nothing while any of these is set. */
    public static boolean offline;
    public static boolean busy;
    public static boolean quitting;

    /** Text of the last refused login, null until one arrives. */
    public static String loginError;
    /** The account's characters as the last list gave them. */
    public static String[] charNames;
    public static short[] charLevels;
    /** The character the server confirmed, null until then. */
    public static String charName;
    public static short charLevel;

    private static Controller instance;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Controller();
    }

    public static Controller getInstance() {
        return instance;
    }

    public final void handle(ChunkCodec message) throws IOException {
        DataInputStream in = message.getInput();
        switch (message.tag) {
        case Cmd.LOGIN_FAILED:
            loginError = in.readUTF();
            // -- login --
            showMessage(loginError);
            break;
        case Cmd.CHAR_LIST:
            String[] names = new String[in.readByte()];
            short[] levels = new short[names.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = in.readUTF();
                levels[i] = in.readShort();
            }
            charLevels = levels;
            charNames = names;
            // -- login --
            Game.dialog = null;
            CharSelectScreen.getInstance().show();
            break;
        case Cmd.CHAR_SELECTED:
            charName = in.readUTF();
            charLevel = in.readShort();
            // -- login --
            Game.dialog = null;
            GameScr.instance.show();
            break;
        }
        message.close();
    }

    /** The socket could not be opened, or it dropped within 500 ms of connecting. */
    public static void onConnectFailed() {
        // -- login --
        backToLogin(Res.textConnectFailed);
    }

    /** The connect watchdog closed an attempt that was still connecting after 20 s. */
    public static void onTimeout() {
        // -- login --
        backToLogin(Res.textConnectFailed);
    }

    /** The connection dropped after it had been up. */
    public static void onDisconnected() {
        // -- login --
        backToLogin(Res.textDisconnected);
    }

    // -- login --
    /** The message popup with an OK key that closes it (the login screen's action 8002). */
    static void showMessage(String text) {
        MessageDialog dialog = new MessageDialog();
        dialog.setup(text, new SoftKey(Res.textOk, LoginScreen.getInstance(), 8002, null), null, null);
        Game.dialog = dialog;
    }

    static void backToLogin(String text) {
        LoginScreen.getInstance().show();
        showMessage(text);
    }
}
