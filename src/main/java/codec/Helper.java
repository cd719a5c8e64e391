/*
 * Helper keeps shared static state and handles a few text commands for the game. The static block
 * registers the class and runs initStatics, which fills the values2 lookup table and creates a
 * MenuScreen; most methods read values2, so it must be filled before they run. handle answers "h"
 * by logging the current GMT+7 time, and "cd" by restoring the menu selection and showing that
 * menu's screen. dispatch sends a command to whichever handler CommandRouter returns, and
 * findClosest moves the view to the nearest map item with a given key.
 */
package codec;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Display;

public final class Helper
{
    public static int selectedIndex;
    public static int lengthHint;
    private static MenuScreen table;
    public static int offsetB;
    public static int offsetC;
    public static int offsetD;
    public static boolean enabled;
    private static int[] values2;
    
    public static void init() {
        CommandRouter.init();
    }
    
    /**
     * A new calendar is built on each call, so it always holds the time of the call in GMT+7,
     * whatever the device's zone.
     */
    public static Calendar gmtPlus7Calendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }
    
    /**
     * Returns the value stored in values2[5] for the two known commands and the value in
     * values2[1] for any other string.
     */
    public static boolean handle(final String s) {
        if (s.equals("h")) {
            final Calendar gmtPlus7Calendar = gmtPlus7Calendar();
            // Fields are joined without zero padding, so 09:05:03 is logged as "Time 9:5:3".
            GameLog.log("Time " + gmtPlus7Calendar.get(Helper.values2[2]) + ":" + gmtPlus7Calendar.get(Helper.values2[3]) + ":" + gmtPlus7Calendar.get(Helper.values2[4]));
            return Helper.values2[5] != 0;
        }
        if (s.equals("cd")) {
            MenuScreen.choice.setSelectedIndex(Helper.selectedIndex, Helper.values2[5] != 0);
            Display.getDisplay(GameMidlet.display).setCurrent(Helper.table.screen);
            return Helper.values2[5] != 0;
        }
        return Helper.values2[1] != 0;
    }
    
    public static boolean dispatch(final String s) {
        return CommandRouter.getHandler().handle(s);
    }
    
    // [0] = -1 (no distance yet), [1] = 0 / false, [2..4] = Calendar HOUR_OF_DAY, MINUTE, SECOND, [5] = 1 / true
    private static void initValues() {
        (Helper.values2 = new int[6])[0] = -" ".length();
        Helper.values2[1] = ((0x2E ^ 0xC ^ (0xF ^ 0x1F)) & (40 & 41 ^ 14 - 12 + 98));
        Helper.values2[2] = 11;
        Helper.values2[3] = 12;
        Helper.values2[4] = 13;
        Helper.values2[5] = " ".length();
    }
    
    static {
        Static.regClass(93);
        initStatics();
    }
    
    /**
     * Calling this again resets values2 and replaces table with a new MenuScreen.
     */
    public static void initStatics() {
        initValues();
        Helper.table = new MenuScreen();
    }
    
    // Finds the nearest item with the given key and moves the view to it.
    public static void findClosest(final int n, final boolean b, final boolean b2, final int n2, final int n3) {
        final int n4 = n;
        final Entity firstItem = Entity.firstItem();
        final ItemList items = World.items;
        int n5 = Helper.values2[0];
        MapItem element = null;
        // Null entries and items whose data.key differs are skipped.
        for (int i = Helper.values2[1]; i < items.size(); ++i) {
            final MapItem item;
            if ((item = (MapItem)items.elementAt(i)) != null && n4 == item.data.key) {
                final int distance = Geometry.distance(firstItem.x, firstItem.y, item.x, item.y);
                // The sentinel in values2[0] accepts the first match outright. Later matches must
                // be strictly closer, so a tie keeps the earlier index: distances 7, 4, 4 select
                // the second item.
                if (n5 == Helper.values2[0] || distance < n5) {
                    n5 = distance;
                    element = item;
                }
            }
        }
        final MapItem item2 = element;
        // If no item matched, neither the map nor the canvas changes.
        if (element != null) {
            MapView.markNear(item2.x, item2.y);
            PlayField.getCanvas().move(n, n2);
        }
    }
    
    public static void clears() {
    }
}
