/*
 * Drives the settings menu's forms the way the device would: each test seeds a record, reloads the
 * form's class state with cinitclone, opens a menu entry through choose, then fires the form's
 * commands by calling its listener directly and checks the record store and static fields.
 * Commands are read from private fields and the listener from a non-public Displayable method,
 * both by reflection. Each form is checked three times in order: a save, a save with an emptied
 * field that must change nothing, and a cancel that must leave the record as last saved.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mod's settings menu and its forms, in the headless emulator, driven through their commands. */
public class FormsTest {
    @BeforeClass
    public static void start() throws Exception {
        // The emulator is started only when no program instance exists, so a JVM where another
        // test already started it reuses that one.
        if (GameMidlet.instance == null) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--usesystemclassloader", "GameMidlet"});
        }
        // Game.instance must exist before any screen here is shown or any command is sent.
        Phone.waitFor("the program", () -> Game.instance != null);
    }

    static Displayable current() {
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    /**
     * Polls until the displayed screen is of the given type, then returns it; it fails after the
     * thirty-second wait in Phone.
     */
    static Displayable shown(final Class<?> type) throws Exception {
        Phone.waitFor(type.getName(), () -> type.isInstance(current()));
        return current();
    }

    /**
     * Pass null as instance for a static field, as the ItemListScreen commands below are.
     */
    static Command command(Class<?> owner, Object instance, String name) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (Command) field.get(instance);
    }

    /**
     * The command listener has no public getter, so the emulator's getCommandListener is called by
     * reflection.
     */
    static CommandListener listener(Displayable screen) throws Exception {
        java.lang.reflect.Method method = Displayable.class.getDeclaredMethod("getCommandListener");
        method.setAccessible(true);
        return (CommandListener) method.invoke(screen);
    }

    /**
     * The item at that index must be a TextField, or the cast throws.
     */
    static String text(Displayable form, int item) {
        return ((TextField) ((Form) form).get(item)).getString();
    }

    static void type(Displayable form, int item, String value) {
        ((TextField) ((Form) form).get(item)).setString(value);
    }

    /**
     * Throws if the record is absent, since loadRecord's result is wrapped directly.
     */
    static DataInputStream record(String name) throws Exception {
        return new DataInputStream(new ByteArrayInputStream(Res.loadRecord(name)));
    }

    /**
     * Shows the menu list, waits until it is displayed, then selects the row and sends
     * SELECT_COMMAND, as picking the row on the phone would.
     */
    static void choose(int entry) throws Exception {
        Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
        Phone.waitFor("the menu", () -> current() == ModMenu.list);
        ModMenu.list.setSelectedIndex(entry, true);
        listener(ModMenu.list).commandAction(List.SELECT_COMMAND, ModMenu.list);
    }

    @Test
    public void pkSettingsShowSaveAndCancel() throws Exception {
        // Record layout the form reads: one boolean, then six ints shown in text fields 1 to 6 in
        // order.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBoolean(true);
        for (int value : new int[] {50, 21, 3, 4, 600, 700}) {
            out.writeInt(value);
        }
        Res.saveRecord("MenuPKAmDataV2", bytes.toByteArray());
        AmSettingsMenu.cinitclone();

        choose(0);
        Displayable form = shown(Form.class);
        // The stored true shows as choice index 1.
        assertEquals(1, ((ChoiceGroup) ((Form) form).get(0)).getSelectedIndex());
        assertEquals("50", text(form, 1));
        assertEquals("700", text(form, 6));
        type(form, 1, "77");
        AmSettingsMenu menu = AmSettingsMenu.getInstance();
        menu.commandAction(command(AmSettingsMenu.class, menu, "saveCommand"), form);
        Phone.waitFor("the menu", () -> current() == ModMenu.list);
        // Only field 1 changed: the first int is 77, the second keeps its 21.
        DataInputStream saved = record("MenuPKAmDataV2");
        assertTrue(saved.readBoolean());
        assertEquals(77, saved.readInt());
        assertEquals(21, saved.readInt());
        assertTrue(InfoTicker.matches("Đã lưu thành công!"));

        // an emptied field saves nothing and changes nothing: the form stays
        choose(0);
        form = shown(Form.class);
        type(form, 1, "9");
        type(form, 3, "");
        menu.commandAction(command(AmSettingsMenu.class, menu, "saveCommand"), form);
        assertSame(form, current());
        // Field 1's "9" is not applied either: percent keeps the last saved 77.
        assertEquals(77, AmSettingsMenu.percent);

        choose(0);
        form = shown(Form.class);
        type(form, 1, "10");
        menu.commandAction(command(AmSettingsMenu.class, menu, "cancelCommand"), form);
        Phone.waitFor("the menu", () -> current() == ModMenu.list);
        // After the cancel, the record still holds 77 from the first save, not the typed 10.
        saved = record("MenuPKAmDataV2");
        saved.readBoolean();
        assertEquals(77, saved.readInt());
    }

    @Test
    public void attendanceShowSaveAndCancel() throws Exception {
        // Record layout: five ints; the first is the on/off choice (item 1), the other four fill
        // text fields 2 to 5.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int value : new int[] {0, 7, 30, 12, 2}) {
            out.writeInt(value);
        }
        Res.saveRecord("Hero_DataBase", bytes.toByteArray());
        AutoAttendanceForm.cinitclone();

        choose(1);
        Displayable form = shown(Form.class);
        ChoiceGroup onOff = (ChoiceGroup) ((Form) form).get(1);
        assertEquals(0, onOff.getSelectedIndex());
        assertEquals("7", text(form, 2));
        assertEquals("12", text(form, 4));
        onOff.setSelectedIndex(1, true);
        type(form, 3, "45");
        // The form's listener is an AutoAttendanceForm, so its saveCommand field is read from that
        // object.
        CommandListener listener = listener(form);
        listener.commandAction(command(AutoAttendanceForm.class, listener, "saveCommand"), form);
        Phone.waitFor("the menu", () -> current() == ModMenu.list);
        DataInputStream saved = record("Hero_DataBase");
        int[] values = new int[5];
        for (int i = 0; i < 5; i++) {
            values[i] = saved.readInt();
        }
        // Choice index 1 saves as 1 and field 3's 45 replaces 30; the other ints are kept.
        assertArrayEquals(new int[] {1, 7, 45, 12, 2}, values);

        // an emptied field saves nothing and changes nothing: the form stays
        choose(1);
        form = shown(Form.class);
        type(form, 2, "8");
        type(form, 4, "");
        listener = listener(form);
        listener.commandAction(command(AutoAttendanceForm.class, listener, "saveCommand"), form);
        assertSame(form, current());
        // Field 2's "8" is not applied: hour stays at the saved 7.
        assertEquals(7, AutoAttendanceForm.hour);

        choose(1);
        form = shown(Form.class);
        // The on state saved earlier is shown when the form reopens.
        assertEquals(1, ((ChoiceGroup) ((Form) form).get(1)).getSelectedIndex());
        type(form, 2, "9");
        listener = listener(form);
        listener.commandAction(command(AutoAttendanceForm.class, listener, "cancelCommand"), form);
        Phone.waitFor("the menu", () -> current() == ModMenu.list);
        saved = record("Hero_DataBase");
        saved.readInt();
        assertEquals(7, saved.readInt());
    }

    @Test
    public void itemIdListWarnsOnTextAndSavesIds() throws Exception {
        // Stores a template with id 5 so that list rows can show its name.
        ItemTemplates.store(new Spec((short) 5, (byte) 0, (byte) 0, "Kiếm", "", (byte) 1, (short) 0, (short) 0, true));
        ItemListScreen editor = ItemListScreen.getInstance();
        editor.open(editor.load("testItemIds", 1), "Vật phẩm", 1, true);
        Command add = command(ItemListScreen.class, null, "addCommand");
        Command save = command(ItemListScreen.class, null, "saveCommand");

        // Add on the list opens a numeric input form.
        editor.commandAction(add, shown(List.class));
        Displayable input = shown(Form.class);
        type(input, 0, ""); // the field is numeric: an empty id is the one that does not parse
        editor.commandAction(save, input);
        assertEquals("Cảnh báo!", ((Alert) shown(Alert.class)).getTitle());
        // The warning is shown and nothing is written to the record.
        assertNull("a non-numeric id was saved", Res.loadRecord("testItemIds"));

        // The alert is the current screen here; add still opens a new input form.
        editor.commandAction(add, current());
        input = shown(Form.class);
        type(input, 0, "5");
        editor.commandAction(save, input);
        List list = (List) shown(List.class);
        // Rows read as position, id and template name.
        assertEquals("1. 5: Kiếm", list.getString(0));
        // The record holds a count followed by the ids: 1, then 5.
        DataInputStream saved = record("testItemIds");
        assertEquals(1, saved.readInt());
        assertEquals(5, saved.readInt());

        editor.commandAction(command(ItemListScreen.class, null, "doneCommand"), list);
        Phone.waitFor("the menu", () -> current() == ModMenu.list);
    }
}
