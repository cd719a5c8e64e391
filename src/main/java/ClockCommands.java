/*
 * Handles short chat-style text commands and moves the player to an NPC. The static initializer
 * registers the class and fills a small table of constants that execute and moveToNearest read, so
 * the table must be set before either runs. "h" pushes the current time to the info ticker, and
 * "cd" shows the mod menu list. moveToNearest scans the visible NPCs for the closest one with a
 * given template code, walks there and requests its menu entry.
 */
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Display;

public final class ClockCommands {
    /**
     * Shared values: -1 as the "none yet" distance, 0 as false and start index, three Calendar
     * field ids, and 1 as true.
     */
    private static int[] constants;
    public static int timeIndexCounter;
    public static int itemIndexA;
    public static int itemIndexB;
    public static int menuIndex;
    public static int spanIndex;
    public static boolean flagEnabled;
    private static ModMenu commandScreen;

    static {
        Static.regClass(93);
        // Constants must be filled before execute reads them.
        cinitclone();
    }

    public static void resetCommandHandler() {
        CommandHandler.reset();
    }

    private static void initConstants() {
        constants = new int[6];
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
        commandScreen = new ModMenu();
    }

    public static Calendar getCalendar() {
        // Uses a fixed GMT+7 offset whatever the device's zone, so the shown time can differ from
        // local time.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    public static boolean execute(String command) {
        if (command.equals("h")) {
            Calendar calendar = getCalendar();
            // Fields are not zero-padded, so 9 h 5 min 3 s shows as "Time 9:5:3".
            InfoTicker.push(new StringBuilder("Time ")
                    .append(calendar.get(constants[2])).append(":").append(calendar.get(constants[3])).append(":")
                    .append(calendar.get(constants[4])).toString());
            return constants[5] != 0;
        }
        if (command.equals("cd")) {
            // Reselects the last remembered menu entry before showing the list.
            ModMenu.list.setSelectedIndex(menuIndex, constants[5] != 0);
            Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
            return constants[5] != 0;
        }
        // Any other command, including an empty string, reports false so callers can try other
        // handlers.
        return constants[1] != 0;
    }

    public static boolean handleCommand(String command) {
        return CommandHandler.getInstance().handle(command);
    }

    public static void moveToNearest(int npcId, boolean optionA, boolean optionB, int menuEntry, int reserved) {
        Char player = Char.myChar();
        Vector entities = GameScr.npcs;
        // Starts at -1, so the first matching NPC is always accepted; null entries and other codes
        // are skipped.
        int bestDistance = constants[0];
        Npc nearest = null;
        for (int index = constants[1]; index < entities.size(); index++) {
            Npc entity;
            if ((entity = (Npc) entities.elementAt(index)) != null && npcId == entity.template.code) {
                int distance = Utils.integerDistance(player.x, player.y, entity.x, entity.y);
                // The strict less-than keeps the earlier NPC when two are equally close.
                if (bestDistance == constants[0] || distance < bestDistance) {
                    bestDistance = distance;
                    nearest = entity;
                }
            }
        }
        // If no NPC matches, nothing moves and no menu request is sent.
        if (nearest != null) {
            TileMap.moveTo(nearest.x, nearest.y);
            Service.getInstance().menu(npcId, menuEntry);
        }
    }

    public static void clears() {
    }
}
