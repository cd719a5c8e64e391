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

    // -- chat --
    // The chat tabs: name first, then the lines each tab starts with.
    public static String[] publicTab = {"Khu vực", "Trò chuyện với người cùng bản đồ"};
    public static String[] worldTab = {"Thế giới", "Trò chuyện với mọi người trên máy chủ"};
    public static String[] helpTab = {"Hướng dẫn", "Gõ h: xem giờ", "Gõ cd: mở cài đặt auto", "Phím 4, 6: đổi kênh"};
    public static String[] noticeTab = {"Thông báo", "Thông báo của máy chủ"};
    // the first line of a private tab
    public static String privateTabText = "Trò chuyện riêng";
}
