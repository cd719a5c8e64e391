/*
 * Handles short text commands and a nearest-entity helper for a game. "h" shows the time from a
 * GMT+7 calendar as a message, and "cd" restores a stored list selection and shows the menu form.
 * Other strings are reported as not handled. The static block fills the constants table and
 * creates the menu screen before any method reads them. findNearest scans the world's entities for
 * the closest one with a matching template, moves there, then sends an action.
 */
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Display;

public final class TimeHelper {
    public static int selectedIndex;
    public static int state;
    private static MenuScreen menuScreen;
    public static int count;
    public static int mode;
    public static int index;
    public static boolean enabled;
    /**
     * Shared lookup table for every method here; filled once by initConstants.
     */
    private static int[] constants;

    static {
        Static.regClass(93);
        cinitclone();
    }

    public static void init() {
        CommandHandler.init();
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

    public static boolean handleCommand(String s) {
        if (s.equals("h")) {
            Calendar calendar = getCalendar();
            InfoMessage.show("Time " + calendar.get(constants[2]) + ":" + calendar.get(constants[3]) + ":"
                    + calendar.get(constants[4]));
            // constants[5] is 1, so a recognised command returns true.
            return constants[5] != 0;
        }
        if (s.equals("cd")) {
            MenuScreen screen = menuScreen;
            // Uses the static list on MenuScreen and the static selectedIndex, which is set
            // outside these methods.
            MenuScreen.list.setSelectedIndex(selectedIndex, constants[5] != 0);
            Display.getDisplay(GameMidlet.instance).setCurrent(screen.form);
            return constants[5] != 0;
        }
        return constants[1] != 0;
    }

    public static boolean forwardCommand(final String s) {
        return CommandHandler.getInstance().handle(s);
    }

    private static void initConstants() {
        constants = new int[6];
        // Evaluates to -1; findNearest uses it as the "no match yet" marker.
        constants[0] = -" ".length();
        constants[1] = (0x40 ^ 0x54 ^ (0x6e ^ 0x7f)) & (38 + 5 - -50 + 57 ^ 80 + 10 - 10 + 67 ^ -" ".length());
        constants[2] = 141 + 25 - 116 + 94 ^ 26 + 140 - 153 + 142;
        constants[3] = 0xb7 ^ 0xbb;
        constants[4] = 0xad ^ 0xa0;
        constants[5] = " ".length();
    }

    public static void cinitclone() {
        initConstants();
        menuScreen = new MenuScreen();
    }

    // Moves to the nearest entity with the given template id and sends the action for it.
    public static void findNearest(int templateId, boolean first, boolean second, int action, int option) {
        int targetId = templateId;
        Player player = Player.getPlayer();
        EntityList entities = World.entities;
        // Starting at the marker makes the first match always win; later ones replace it only if
        // strictly closer, so ties keep the earlier entity.
        int bestDistance = constants[0];
        Entity nearest = null;
        for (int i = constants[1]; i < entities.size(); i++) {
            Entity entity;
            if ((entity = (Entity) entities.elementAt(i)) != null && targetId == entity.template.id) {
                int distance = MathUtil.distance(player.x, player.y, entity.x, entity.y);
                if (bestDistance == constants[0] || distance < bestDistance) {
                    bestDistance = distance;
                    nearest = entity;
                }
            }
        }
        Entity target = nearest;
        // With no matching entity, nothing moves and no action is sent.
        if (nearest != null) {
            Movement.moveTo(target.x, target.y);
            Service.getInstance().sendAction(templateId, action);
        }
    }

    public static void clears() {}
}
