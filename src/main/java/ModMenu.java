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
    /** The repeat entry and the title of its chat box. */
    public static final String REPEAT = "Lặp lại";

    static {
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ModMenu();
        // The order of the entries fixes the indexes that commandAction switches on. Inserting an
        // entry shifts every later case and the ">= 5" test.
        list = new List("Cài Đặt", List.IMPLICIT);
        list.append("Cài đặt PK âm", null);
        list.append("Auto điểm danh", null);
        list.append("Auto chat", null);
        list.append("Danh sách tên", null);
        list.append("Danh sách item", null);
        list.append("Tự đánh", null);
        list.append(REPEAT, null);
        list.append("Dừng auto", null);
        list.append("Auto t\u00e0n s\u00e1t", null);
        list.append("Auto pk \u00e2m", null);
        list.append("Auto nhi\u1ec7m v\u1ee5 level 20", null);
        backCommand = new Command(Res.textBack, Command.BACK, 1);
        list.addCommand(backCommand);
        list.setCommandListener(instance);
    }

    public final void commandAction(Command command, Displayable displayable) {
        Display display = Display.getDisplay(GameMidlet.instance);
        // The only other command added is back, so any non-select command returns to the game
        // canvas in full screen.
        if (command != List.SELECT_COMMAND) {
            display.setCurrent(GameCanvas.instance);
            GameCanvas.instance.setFullScreenMode(true);
            return;
        }
        // the entry chosen last, restored when the menu is shown again
        ClockCommands.menuIndex = list.getSelectedIndex();
        // the entries from Tự đánh on start or stop a task, then show the game
        if (ClockCommands.menuIndex >= 5) {
            display.setCurrent(GameCanvas.instance);
            GameCanvas.instance.setFullScreenMode(true);
        }
        TaskManager manager = TaskManager.getInstance();
        // The list has eleven entries, so a selection always matches one of cases 0 to 10.
        switch (ClockCommands.menuIndex) {
            case 0:
                AmSettingsMenu.getInstance().buildMenu();
                break;
            case 1:
                AutoAttendanceForm form = new AutoAttendanceForm();
                // Sets the shared choice group to the stored enabled index before the form is
                // shown.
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
            case 5:
                manager.startSelfAttack();
                break;
            case 6:
                // the bag index and how many times (-1: endless), typed in the chat box
                ChatPanel.getInstance().open(TextField.ANY, GameScr.instance, REPEAT);
                break;
            case 7:
                manager.stop();
                break;
            case 8:
                // auto tàn sát of the nearest mob's kind here (in this map and zone)
                Mob mob = GameScr.nearestMob();
                // With no mob nearby, -1 is passed in place of a mob id.
                manager.setAutoKill(mob == null ? -1 : mob.mobId, TileMap.mapId, TileMap.zoneId, false);
                manager.start();
                break;
            case 9:
                manager.setAutoPk();
                manager.start();
                break;
            case 10:
                // the level-20 quest
                manager.setQuestTask(0);
                manager.start();
                break;
        }
    }

    /** Shows a short message on the menu the forms return to. */
    public static void showMessage(String text) {
        InfoTicker.push(text);
    }
}
