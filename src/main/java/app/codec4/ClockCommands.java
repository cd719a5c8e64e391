package app.codec4;

import java.util.Calendar;
import java.util.TimeZone;

import lib.Display;

public final class ClockCommands {
    private static int[] constants;
    public static int timeIndexCounter;
    public static int itemIndexA;
    public static int itemIndexB;
    public static int menuIndex;
    public static int spanIndex;
    public static boolean flagEnabled;
    private static SelectionScreen commandScreen;

    static {
        Static.regClass(93);
        // Constants must be filled before execute or moveToNearest reads them.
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
        commandScreen = new SelectionScreen();
    }

    public static Calendar getCalendar() {
        // Time is read in fixed GMT+7, not the device zone.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    public static boolean execute(String command) {
        if (command.equals("h")) {
            Calendar calendar = getCalendar();
            // Fields are not zero-padded, so 9:05:03 shows as "Time 9:5:3".
            GameScreen.showInfo(new StringBuilder("Time ")
                    .append(calendar.get(constants[2])).append(":").append(calendar.get(constants[3])).append(":")
                    .append(calendar.get(constants[4])).toString());
            return constants[5] != 0;
        }
        if (command.equals("cd")) {
            SelectionScreen screen = commandScreen;
            SelectionScreen.choiceList.setSelectedIndex(menuIndex, constants[5] != 0);
            Display.getDisplay(GameMidlet.instance).setCurrent(screen.screen);
            return constants[5] != 0;
        }
        // Only "h" and "cd" return true; any other command is reported as unhandled.
        return constants[1] != 0;
    }

    public static boolean handleCommand(String command) {
        return CommandHandler.getInstance().handle(command);
    }

    // Finds the closest entity with the given template id and heads for it
    public static void moveToNearest(int targetId, boolean optionA, boolean optionB, int argument, int reserved) {
        int wantedId = targetId;
        Actor player = Actor.getPlayer();
        EntityList entities = GameData.entities;
        // -1 means no candidate yet, so the first match always replaces it and no distance is
        // compared against -1.
        int bestDistance = constants[0];
        Entity nearest = null;
        for (int index = constants[1]; index < entities.size(); index++) {
            Entity entity;
            if ((entity = (Entity) entities.elementAt(index)) != null && wantedId == entity.template.id) {
                int distance = MathUtil.distance(player.x, player.y, entity.x, entity.y);
                // Strict less-than keeps the earliest entity in list order on ties; null slots and
                // other template ids are skipped.
                if (bestDistance == constants[0] || distance < bestDistance) {
                    bestDistance = distance;
                    nearest = entity;
                }
            }
        }
        Entity target = nearest;
        // With no match, nothing moves and nothing is sent.
        if (nearest != null) {
            Navigator.moveTo(target.x, target.y);
            Network.getInstance().sendTarget(targetId, argument);
        }
    }

    public static void clears() {
    }
}
