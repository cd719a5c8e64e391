/*
 * Shows a settings form for seven values kept in public static fields, writes them to a stored
 * record when the user saves, and reads them back when the class loads. The static block fills the
 * fields from built-in defaults and then from the record through cinitclone, so other code can
 * read them without opening the form. buildMenu must run before commandAction, because it creates
 * the widgets and commands that commandAction reads and compares by identity. The record holds one
 * boolean and then six ints, in the same order for writing and reading.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class AmSettingsMenu implements CommandListener {

    private ChoiceGroup autoChoice;
    private TextField percentField;
    private TextField mapField;
    private TextField zoneField;
    private TextField fightZoneField;
    private TextField xField;
    private TextField yField;
    private Command saveCommand;
    private Command cancelCommand;

    /**
     * Current settings read by other code, each filled from defaults and then the saved record
     * before any use.
     */
    public static boolean autoEnabled;
    public static int percent;
    public static int mapId;
    public static int zone;
    public static int fightZone;
    public static int x;
    public static int y;

    private Form menuForm;
    private static AmSettingsMenu instance;

    static {
        // Running cinitclone here means the settings are loaded once the class is first touched.
        Static.regClass(108);
        cinitclone();
    }

    /**
     * Lazily creates one shared instance, whose widget fields stay null until buildMenu runs.
     */
    public static AmSettingsMenu getInstance() {
        if (instance == null) {
            instance = new AmSettingsMenu();
        }
        return instance;
    }

    /**
     * Each call builds new widgets and commands and replaces the old ones, so commandAction always
     * compares against the latest pair.
     */
    public final void buildMenu() {
        menuForm = new Form("Menu Cài Đặt PK Âm");
        String[] options = new String[2];
        options[0x2e >> 0x2e] = "Tắt";
        options[1] = "Bật";
        autoChoice = new ChoiceGroup("Tự động đi pk âm: ", ChoiceGroup.EXCLUSIVE, options, null);
        // Index 1 is the on choice, the same index commandAction tests with isSelected(1).
        autoChoice.setSelectedIndex(autoEnabled ? 1 : 0, true);

        // A maximum of two characters keeps the percentage to at most two digits; the map and zone
        // fields allow three, the coordinates five.
        percentField = new TextField("Phần trăm đi pk âm: ",
                String.valueOf(percent),
                2, TextField.NUMERIC);

        // The label shows the live map, and the labels below show the live zone and position, so
        // the user can type the current values in.
        mapField = new TextField(
                "Map pk âm (Map hiện tại: " + TileMap.mapId + ")",
                String.valueOf(mapId),
                3, TextField.NUMERIC);

        zoneField = new TextField(
                "Khu chờ pk âm (Khu hiện tại: " + TileMap.zoneId + ")",
                String.valueOf(zone),
                3, TextField.NUMERIC);

        fightZoneField = new TextField(
                "Khu đánh pk âm: ",
                String.valueOf(fightZone),
                3, TextField.NUMERIC);

        xField = new TextField(
                "Toạ độ X (Vị trí X hiện tại: " + Char.myChar().x + ")",
                String.valueOf(x),
                5, TextField.NUMERIC);

        yField = new TextField(
                "Toạ độ Y (Vị trí Y hiện tại: " + Char.myChar().y + ")",
                String.valueOf(y),
                5, TextField.NUMERIC);

        menuForm.append(autoChoice);
        menuForm.append(percentField);
        menuForm.append(mapField);
        menuForm.append(zoneField);
        menuForm.append(fightZoneField);
        menuForm.append(xField);
        menuForm.append(yField);

        saveCommand = new Command("Lưu", Command.OK, 0);
        // Both commands share the OK type, so commandAction tells them apart only by reference.
        cancelCommand = new Command("Huỷ", Command.OK, 1);

        menuForm.addCommand(saveCommand);
        menuForm.addCommand(cancelCommand);
        menuForm.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(menuForm);
    }

    /**
     * Any command other than Save, including Huỷ, only returns to the mod's menu and drops the
     * edits.
     */
    public final void commandAction(Command cmd, Displayable screen) {
        if (cmd == saveCommand) {
            autoEnabled = autoChoice.isSelected(1);
            try {
                // Statics assigned before a bad field are overwritten again by the reload in the
                // catch block, so a failed save leaves no partial edits.
                percent = Integer.parseInt(percentField.getString());
                mapId = Integer.parseInt(mapField.getString());
                zone = Integer.parseInt(zoneField.getString());
                fightZone = Integer.parseInt(fightZoneField.getString());
                x = Integer.parseInt(xField.getString());
                y = Integer.parseInt(yField.getString());
            } catch (NumberFormatException e) {
                // an empty field: the stored settings stay, and so does the form
                cinitclone();
                return;
            }

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                // Field order here must match the read order in cinitclone, or the values load
                // into the wrong settings.
                dos.writeBoolean(autoEnabled);
                dos.writeInt(percent);
                dos.writeInt(mapId);
                dos.writeInt(zone);
                dos.writeInt(fightZone);
                dos.writeInt(x);
                dos.writeInt(y);
                dos.flush();
                baos.flush();
                Res.saveRecord("MenuPKAmDataV2", baos.toByteArray());
            } catch (Exception e) {
                // ignore
            }
            ModMenu.showMessage("Đã lưu thành công!");
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
    }

    /**
     * Resets the settings to defaults and then overwrites them from the record. If a read throws
     * partway, the fields read so far keep their record values and the rest keep the defaults.
     */
    public static void cinitclone() {
        initConstants();
        // defaults, replaced by the saved settings when they can be read
        autoEnabled = constants30[2] != 0;
        percent = constants30[6];
        mapId = constants30[7];
        zone = constants30[8];
        fightZone = constants30[9];
        x = constants30[10];
        y = constants30[11];

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(
                    Res.loadRecord("MenuPKAmDataV2"));
            DataInputStream dis = new DataInputStream(bais);
            autoEnabled = dis.readBoolean();
            percent = dis.readInt();
            mapId = dis.readInt();
            zone = dis.readInt();
            fightZone = dis.readInt();
            x = dis.readInt();
            y = dis.readInt();
            dis.close();
            bais.close();
        } catch (Exception e) {
            // ignore
        }
    }

    private static void initConstants() {
        // A new table is built on each call; cinitclone uses slot 2 for the on/off default and
        // slots 6 to 11 for the numeric defaults.
        constants30 = new int[12];
        constants30[0] = " ".length();
        constants30[1] = "  ".length();
        constants30[2] = (0xbb ^ 0xb6) & ~(0x8b ^ 0x86);
        constants30[3] = "   ".length();
        constants30[4] = 0x38 ^ 0x58 ^ (0x5c ^ 0x39);
        constants30[5] = 0xbf ^ 0xbb;
        constants30[6] = 0x6c ^ 0x43 ^ (0x8a ^ 0xc7);
        constants30[7] = 103 + 81 - 128 + 181 ^ 100 + 65 - 39 + 45;
        constants30[8] = 0x36 ^ 0x39;
        constants30[9] = 0x43 ^ 0x32 ^ (0x3d ^ 0x55);
        constants30[10] = ~0x6220 & 0x67fc;
        constants30[11] = -(~0x61a & 0x777f) & (~0x809 & 0x7b7d);
    }

    private static int[] constants30;

    public static void clears() {
    }
}
