import javax.microedition.rms.RecordStore;

/** The texts the screens show, in the chosen language, and small settings kept in record stores. */
public final class Res {
    /**
     * Indexed like indLanguage: 0 Vietnamese, 1 English.
     */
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
        // A missing record gives 0, so anything but a stored 1 shows Vietnamese.
        if (loadInt("indLanguage", 0) == 1) {
            languageTitle = "Language";
            textOk = "OK";
            textBack = "Back";
        } else {
            languageTitle = "Ngôn ngữ";
            textOk = "Đồng ý";
            textBack = "Trở lại";
        }
        // The other groups are reloaded here, so one call switches every text to the stored
        // language.
        loadWorldTexts();
        loadLoginTexts();
    }

    public static void saveInt(String name, int value) {
        // Digits and the minus sign are ASCII, so new String in loadInt reads back the same
        // number.
        saveRecord(name, Integer.toString(value).getBytes());
    }

    public static int loadInt(String name, int defaultValue) {
        byte[] data = loadRecord(name);
        // Integer.parseInt throws NumberFormatException for a record that is not a decimal number,
        // and nothing here catches it.
        return data != null ? Integer.parseInt(new String(data)) : defaultValue;
    }

    /** Keeps the MIDlet's first-launch flag. */
    public static void store(GameMidlet midlet) {
        saveInt("firstLaunch", GameMidlet.firstLaunch ? 1 : 0);
    }

    /** What the engine shows when an SMS went out (88827) or failed (88828), by indLanguage. */
    public static String[] textSmsSent = {"Đã gửi tin nhắn.", "The message was sent."};
    public static String[] textSmsFailed = {"Gửi tin nhắn không thành công.", "The message could not be sent."};
    /** Whether effect images the program does not hold are asked from the server. */
    public static boolean fetchEffects = true;
    /** 0: the effect images the server sends are kept in record stores as well. */
    public static int storeMode;

    /** The first record of the record store name, or null when there is none. */
    public static byte[] loadRecord(String name) {
        try {
            // With false, a missing store throws RecordStoreNotFoundException, which is caught
            // below and returns null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getNumRecords() > 0 ? store.getRecord(1) : null;
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes data as the first record of the record store name; false when it could not. */
    public static boolean saveRecord(String name, byte[] data) {
        try {
            // With true, a missing store is created. addRecord on a new store gives ID 1, the ID
            // that setRecord and loadRecord use.
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            // Failure is reported only through the false return and the printed trace.
            e.printStackTrace();
            return false;
        }
    }

    // the units of an item's remaining time, and the text for an item that has none
    public static String noTime;
    public static String monthsUnit;
    public static String weeksUnit;
    public static String daysUnit;
    public static String hoursUnit;
    public static String minutesUnit;

    /**
     * Reads indLanguage itself, so it can be called alone after a language change.
     */
    public static void loadWorldTexts() {
        if (loadInt("indLanguage", 0) == 1) {
            noTime = "Permanent";
            monthsUnit = "months";
            weeksUnit = "weeks";
            daysUnit = "days";
            hoursUnit = "hours";
            minutesUnit = "minutes";
        } else {
            noTime = "Vĩnh viễn";
            monthsUnit = "tháng";
            weeksUnit = "tuần";
            daysUnit = "ngày";
            hoursUnit = "giờ";
            minutesUnit = "phút";
        }
    }

    // The chat tabs: name first, then the lines each tab starts with.
    public static String[] publicTab = {"Khu vực", "Trò chuyện với người cùng bản đồ"};
    public static String[] worldTab = {"Thế giới", "Trò chuyện với mọi người trên máy chủ"};
    public static String[] helpTab = {"Hướng dẫn", "Gõ h: xem giờ", "Gõ cd: mở cài đặt auto", "Phím 4, 6: đổi kênh"};
    public static String[] noticeTab = {"Thông báo", "Thông báo của máy chủ"};
    // the first line of a private tab
    public static String privateTabText = "Trò chuyện riêng";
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
    /** The clan log's words: [0] before the time, [1]..[6] what the member did, by the line's type 0..5. */
    public static String[] clanLogTexts = {"lúc", " đã góp", "đã rút", "đã được thưởng", "đã nhận", " đã mua", "đã bị trừ"};
    /** The chat tab that shows the clan log. */
    public static String clanTab = "Bang hội";
}
