import java.util.Calendar;
import java.util.TimeZone;

public final class ClockCommands {
    private static int[] constants;
    public static int timeIndexCounter;
    public static int itemIndexA;
    public static int itemIndexB;
    public static int menuIndex;
    public static int spanIndex;
    public static boolean flagEnabled;

    static {
        Static.regClass(93);
        // Constants must be filled before execute reads them.
        cinitclone();
    }

    public static void initLookup() {
        CommandHandler.reset();
    }

    private static void initConstants() {
        constants = new int[6];
        // Index 0 is the "none" sentinel, 1 reads as false and 5 as true through constants[n] !=
        // 0.
        constants[0] = -1;
        constants[1] = 0;
        // Calendar field ids: hour of day, minute, second
        constants[2] = 11;
        constants[3] = 12;
        constants[4] = 13;
        constants[5] = 1;
    }

    public static void cinitclone() {
        initConstants();
    }

    public static Calendar getCalendar() {
        // Time is read in fixed GMT+7, not the device zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    public static boolean execute(String command) {
        if (command.equals("h")) {
            Calendar calendar = getCalendar();
            // Fields are not zero-padded, so 9:05:03 shows as "Time 9:5:3".
            InfoTicker.push(new StringBuilder("Time ")
                    .append(calendar.get(constants[2])).append(":").append(calendar.get(constants[3])).append(":")
                    .append(calendar.get(constants[4])).toString());
            return constants[5] != 0;
        }
        if (command.equals("cd")) {
            return constants[5] != 0;
        }
        // Only "h" and "cd" return true; any other command is reported as unhandled.
        return constants[1] != 0;
    }

    public static boolean handleCommand(String command) {
        return CommandHandler.getInstance().handle(command);
    }

    public static void clears() {
    }
}
