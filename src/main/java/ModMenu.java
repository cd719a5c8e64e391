import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

/**
 * The mod's settings menu: one entry per feature form. The forms return to it; its "back" returns
 * to the game canvas.
 */
public final class ModMenu implements CommandListener {
    public static List list;
    private static Command backCommand;
    private static ModMenu instance;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ModMenu();
        list = new List("Cài Đặt", List.IMPLICIT);
        list.append("Cài đặt PK âm", null);
        list.append("Auto điểm danh", null);
        list.append("Auto chat", null);
        list.append("Danh sách tên", null);
        list.append("Danh sách item", null);
        // -- tasks-a --
        firstOwn = list.size();
        list.append("Tự đánh", null);
        list.append(REPEAT, null);
        list.append("Dừng auto", null);
        backCommand = new Command(Res.textBack, Command.BACK, 1);
        list.addCommand(backCommand);
        list.setCommandListener(instance);
        // -- tasks-b --
        firstTask = list.size();
        list.append("Auto t\u00e0n s\u00e1t", null);
        list.append("Auto pk \u00e2m", null);
        list.append("Auto nhi\u1ec7m v\u1ee5 level 20", null);
    }

    public final void commandAction(Command command, Displayable displayable) {
        Display display = Display.getDisplay(GameMidlet.instance);
        if (command != List.SELECT_COMMAND) {
            display.setCurrent(GameCanvas.instance);
            GameCanvas.instance.setFullScreenMode(true);
            return;
        }
        // the entry chosen last, restored when the menu is shown again
        ClockCommands.menuIndex = list.getSelectedIndex();
        switch (ClockCommands.menuIndex) {
            case 0:
                AmSettingsMenu.getInstance().buildMenu();
                break;
            case 1:
                AutoAttendanceForm form = new AutoAttendanceForm();
                AutoAttendanceForm.enabledChoice.setSelectedIndex(AutoAttendanceForm.enabled, true);
                display.setCurrent(form.setupForm);
                break;
            case 2:
                // the line is typed in the chat box's native text box and sent under this title
                display.setCurrent(GameCanvas.instance);
                GameCanvas.instance.setFullScreenMode(true);
                ChatPanel.getInstance().open(TextField.ANY, GameScr.instance, "Auto chat");
                break;
            case 3:
                // the list editor, each list under its own record name
                ItemListScreen names = ItemListScreen.getInstance();
                names.open(names.load("DanhSachTen", 0), "Danh sách tên", 0, false);
                break;
            case 4:
                ItemListScreen items = ItemListScreen.getInstance();
                items.open(items.load("DanhSachItem", 1), "Danh sách item", 1, true);
                break;
        }
        // -- tasks-a --
        startOwn(display, ClockCommands.menuIndex - firstOwn);
        // -- tasks-b --
        startTask(ClockCommands.menuIndex - firstTask);
    }

    /** Shows a short message on the menu the forms return to. */
    public static void showMessage(String text) {
        InfoTicker.push(text);
    }

    // -- tasks-a --
    /** The repeat entry and the title of its chat box. */
    public static final String REPEAT = "Lặp lại";
    // the index of the first of the entries below
    private static int firstOwn;

    /** Entry n of these, then the game: 0 Tự đánh, 1 the repeat's chat box, 2 stops the task. */
    private static void startOwn(Display display, int n) {
        if (n < 0 || n > 2) {
            return;
        }
        display.setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(true);
        if (n == 0) {
            TaskManager.getInstance().startSelfAttack();
        } else if (n == 1) {
            // the bag index and how many times (-1: endless), typed in the chat box
            ChatPanel.getInstance().open(TextField.ANY, GameScr.instance, REPEAT);
        } else {
            TaskManager.getInstance().stop();
        }
    }

    // -- tasks-b --
    // the index of the first task entry
    private static int firstTask;

    /**
     * Starts task entry n, then shows the game: 0 auto tàn sát of the nearest mob's kind here (in
     * this map and zone), 1 auto pk âm, 2 the level-20 quest.
     */
    private static void startTask(int n) {
        TaskManager manager = TaskManager.getInstance();
        switch (n) {
            case 0:
                Mob mob = GameScr.nearestMob();
                manager.configure(mob == null ? -1 : mob.mobId, TileMap.mapId, TileMap.zoneId, false);
                manager.start();
                break;
            case 1:
                manager.prepare();
                manager.start();
                break;
            case 2:
                manager.schedule(0);
                manager.start();
                break;
            default:
                return;
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(true);
    }
}
