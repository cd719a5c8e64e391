/*
 * Answers two text commands using a table of constants built in the static initializer: "h" shows
 * the current hour, minute and second in a GMT+7 calendar, and "cd" restores the list selection
 * and shows the panel's view. Update finds the world item with a given tag nearest the player and
 * moves the view there.
 */
package game;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Display;

public final class Clock
{
	// constant pool: -1, 0, HOUR_OF_DAY, MINUTE, SECOND, 1
	private static int[] state;

	private static Panel screen;

	static
	{
		Static.regClass(93);
		cinitclone();
	}

	public static int resultField;

	public static int typeField;

	public static int valueField;

	public static int countField;

	public static int selectedIndex;
	public static boolean enabled;

	public static void initClone2()
	{
		Controller.refresh();
	}

	public static Calendar gmtCalendar()
	{
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}

	/**
	 * Returns true for "h" and "cd" and false otherwise, since state[5] is 1 and state[1] is 0.
	 */
	public static boolean apply(String cmd)
	{
		if (cmd.equals("h"))
		{
			Calendar c = gmtCalendar();
			// Fields are not zero-padded, so 9:05:07 prints as 9:5:7.
			Notifier.show("Time " + c.get(state[2]) + ":" + c.get(state[3]) + ":" + c.get(state[4]));
			return state[5] != 0;
		}
		else if (cmd.equals("cd"))
		{
			Panel P1 = screen;
			Panel.list.setSelectedIndex(selectedIndex, state[5] != 0);
			Display.getDisplay(GameMidlet.instance).setCurrent(P1.view);
			return state[5] != 0;
		}
		else
			return state[1] != 0;
	}

	public static boolean check(String cmd)
	{
		return Controller.get().handle(cmd);
	}

	private static void initState()
	{
		state = new int[6];
		state[0] = 0 - 1;
		state[1] = 0;
		state[2] = 11;
		state[3] = 12;
		state[4] = 13;
		state[5] = 1;
	}

	public static void cinitclone()
	{
		initState();
		screen = new Panel();
	}

	public static void update(int tag, boolean redraw, boolean clear, int dir, int begin)
	{
		Player item = Player.getInstance();
		ItemList items = World.items;
		Item tmpItem;
		Item select = null;
		// state[0] is -1, meaning no candidate yet, so the first matching item always replaces it.
		int dis = state[0];
		for (int i = state[1]; i < items.size(); i++)
		{
			if ((tmpItem = (Item) items.elementAt(i)) == null)
				continue;
			if (tag == tmpItem.data.tag)
			{
				int curdis = MathUtil.cost(item.x, item.y, tmpItem.x, tmpItem.y);
				// Ties keep the earlier item because the comparison is strict.
				if (dis == state[0] || curdis < dis)
				{
					dis = curdis;
					select = tmpItem;
				}
			}
		}
		// With no matching item, nothing is drawn or moved.
		if (select != null)
		{
			Scene.draw(select.x, select.y);
			Navigator.getInstance().move(tag, dir);
		}
	}

	public static void clears()
	{
	}
}
