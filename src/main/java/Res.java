import javax.microedition.rms.RecordStore;

/** The texts the screens show, in the chosen language, and small settings kept in record stores. */
public final class Res {
    public static String[] languageNames = {"Tiếng Việt", "English"};
    public static String languageTitle;
    public static String textOk;
    public static String textBack;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        loadTexts();
    }

    /** Sets the texts for the language stored in indLanguage (0 Vietnamese, 1 English). */
    public static void loadTexts() {
        if (loadInt("indLanguage", 0) == 1) {
            languageTitle = "Language";
            textOk = "OK";
            textBack = "Back";
        } else {
            languageTitle = "Ngôn ngữ";
            textOk = "Đồng ý";
            textBack = "Trở lại";
        }
        // -- login --
        loadLoginTexts();
    }

    public static void saveInt(String name, int value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = Integer.toString(value).getBytes();
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int loadInt(String name, int defaultValue) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            int value = defaultValue;
            if (store.getNumRecords() > 0) {
                value = Integer.parseInt(new String(store.getRecord(1)));
            }
            store.closeRecordStore();
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Keeps the MIDlet's first-launch flag. */
    public static void store(GameMidlet midlet) {
        saveInt("firstLaunch", GameMidlet.firstLaunch ? 1 : 0);
    }

    // -- login --
    public static String textLogin;
    public static String textExit;
    public static String textAccount;
    public static String textPassword;
    public static String textPleaseWait;
    public static String textConnectFailed;
    public static String textDisconnected;
    public static String textSelectChar;

    /** The texts of the login, character-select and message screens, as loadTexts does. */
    static void loadLoginTexts() {
        if (loadInt("indLanguage", 0) == 1) {
            textLogin = "Log in";
            textExit = "Exit";
            textAccount = "Account";
            textPassword = "Password";
            textPleaseWait = "Please wait...";
            textConnectFailed = "Cannot connect to the server.";
            textDisconnected = "The connection to the server was lost.";
            textSelectChar = "Choose a character";
        } else {
            textLogin = "Đăng nhập";
            textExit = "Thoát";
            textAccount = "Tài khoản";
            textPassword = "Mật khẩu";
            textPleaseWait = "Vui lòng chờ...";
            textConnectFailed = "Không kết nối được máy chủ.";
            textDisconnected = "Mất kết nối với máy chủ.";
            textSelectChar = "Chọn nhân vật";
        }
    }
}
