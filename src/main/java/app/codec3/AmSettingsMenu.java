/*
 * Keeps the auto PK settings in static fields and lets the player edit them on a form. At class
 * load the fields take default values from a fixed table, and then any values stored under
 * "MenuPKAmDataV2" replace them. buildForm fills the form from the current fields. On save,
 * commandAction parses the form, writes the fields back in the same order the loader reads them
 * (one boolean, then six ints) and returns to the game canvas.
 */
package app.codec3;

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

/**
 * Runs as a lazily created singleton that also acts as the command listener for its own form.
 */
public final class AmSettingsMenu implements CommandListener {
    private static AmSettingsMenu  instance;

    /**
     * These fields are static, so they hold loaded values as soon as the class loads, before any
     * form is built.
     */
    public static int     pkX;
    public static int     pkY;
    public static boolean autoPkEnabled;
    public static int     pkWaitZone;
    public static int     pkPercent;
    public static int     pkFightZone;
    public static int     pkMap;

    // --- UI ---
    private Form menuForm;
    private ChoiceGroup autoPkChoice;
    private TextField percentField, mapField, waitField, fightField, xField, yField;
    private Command saveCommand, cancelCommand;

    /**
     * The shared constants table; initConstants must fill it before cinitclone or buildForm read
     * from it.
     */
    private static int[] constants30;

    static {
        Static.regClass(108);
        // Loads the settings once, when the class is first used.
        cinitclone();
    }

    /**
     * Resets every field to its table default first, so a failed read never leaves a field unset.
     */
    public static void cinitclone() {
        initConstants();
        autoPkEnabled = constants30[2] != 0;
        pkPercent     = constants30[6];
        pkMap         = constants30[7];
        pkWaitZone    = constants30[8];
        pkFightZone   = constants30[9];
        pkX           = constants30[10];
        pkY           = constants30[11];
        // Any exception is swallowed, so if reading stops partway, the fields read so far keep
        // their stored values and the rest keep the defaults.
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(Storage.read("MenuPKAmDataV2"));
            DataInputStream dis = new DataInputStream(bais);
            autoPkEnabled = dis.readBoolean();
            pkPercent   = dis.readInt();
            pkMap     = dis.readInt();
            pkWaitZone  = dis.readInt();
            pkFightZone = dis.readInt();
            pkX         = dis.readInt();
            pkY         = dis.readInt();
            dis.close();
            bais.close();
        } catch (Exception ignored) {}
    }

    /**
     * Any command other than save, such as cancel, changes no field and goes straight back to the
     * game.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            // đọc giá trị từ UI
            autoPkEnabled = autoPkChoice.isSelected(constants30[0]);
            // An empty field writes nothing: the stored settings are read back and the form stays.
            try {
                // Fields are assigned one by one, so a bad entry later in the list leaves the
                // earlier ones already changed until cinitclone below restores them.
                pkPercent   = Integer.parseInt(percentField.getString());
                pkMap     = Integer.parseInt(mapField.getString());
                pkWaitZone  = Integer.parseInt(waitField.getString());
                pkFightZone = Integer.parseInt(fightField.getString());
                pkX         = Integer.parseInt(xField.getString());
                pkY         = Integer.parseInt(yField.getString());
            } catch (NumberFormatException e) {
                // Rebuilds the table and reloads the defaults and stored values, discarding the
                // partly parsed input without showing a toast.
                cinitclone();
                return;
            }
            // lưu
            try {
                // The write order must match the read order in cinitclone, or stored values would
                // load into the wrong fields.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                dos.writeBoolean(autoPkEnabled);
                dos.writeInt(pkPercent);
                dos.writeInt(pkMap);
                dos.writeInt(pkWaitZone);
                dos.writeInt(pkFightZone);
                dos.writeInt(pkX);
                dos.writeInt(pkY);
                dos.flush();
                baos.flush();
                Storage.write("MenuPKAmDataV2", baos.toByteArray());
            } catch (Exception ignored) {}
            Toast.show("Đã lưu thành công!");
        }
        // quay lại màn hình game
        Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.instance);
    }

// --- Singleton ---

    public static AmSettingsMenu getInstance() {
        // Created on the first call only; buildForm must run before commandAction can match
        // saveCommand.
        if (instance == null) instance = new AmSettingsMenu();
        return instance;
    }

// --- Xây dựng Form ---

    public final void buildForm() {
        // Each call creates a new form and new fields, and these replace the ones commandAction
        // reads.
        menuForm = new Form("Menu Cài Đặt PK Âm");

        int choiceType = constants30[0];
        // ChoiceGroup tự động pk âm
        String[] optionsAuto = new String[constants30[1]];
        // The two labels fill the indices given by table entries; isSelected in commandAction
        // tests the same index used for the on label.
        optionsAuto[constants30[2]] = "Tắt";
        optionsAuto[constants30[0]] = "Bật";
        autoPkChoice = new ChoiceGroup("Tự động đi pk âm: ", choiceType, optionsAuto, null);
        // Preselects the entry that matches the current auto flag.
        autoPkChoice.setSelectedIndex(autoPkEnabled ? constants30[0] : constants30[2], constants30[0] != 0);

        // TextField phần trăm
        percentField = new TextField("Phần trăm đi pk âm: ",
                String.valueOf(pkPercent), constants30[1], constants30[1]);

        // TextField map pk âm (hiển thị luôn map hiện tại)
        mapField = new TextField("Map pk âm (Map hiện tại: " + mapInfo.mapId + ")", String.valueOf(pkMap), constants30[3], constants30[1]);

        // TextField khu chờ (hiển thị khu hiện tại)
        waitField = new TextField("Khu chờ pk âm (Khu hiện tại: " + mapInfo.waitZone + ")", String.valueOf(pkWaitZone), constants30[3], constants30[1]);

        // TextField khu đánh
        fightField = new TextField("Khu đánh pk âm: ", String.valueOf(pkFightZone), constants30[3], constants30[1]);

        // TextField X (hiển thị toạ độ X hiện tại)
        xField = new TextField("Toạ độ X (Vị trí X hiện tại: " + player.getPosition().x + ")", String.valueOf(pkX), constants30[4], constants30[1]);

        // TextField Y (hiển thị toạ độ Y hiện tại)
        yField = new TextField("Toạ độ Y (Vị trí Y hiện tại: " + player.getPosition().y + ")", String.valueOf(pkY), constants30[4], constants30[1]);

        // append
        menuForm.append(autoPkChoice);
        // Append order sets the on-screen order of the inputs.
        menuForm.append(percentField);
        menuForm.append(mapField);
        menuForm.append(waitField);
        menuForm.append(fightField);
        menuForm.append(xField);
        menuForm.append(yField);

        saveCommand   = new Command("Lưu", constants30[5], constants30[2]);
        cancelCommand = new Command("Huỷ", constants30[5], constants30[0]);
        menuForm.addCommand(saveCommand);
        menuForm.addCommand(cancelCommand);
        menuForm.setCommandListener(this);

        // Replaces the game canvas; commandAction switches back to it.
        Display.getDisplay(GameMidlet.midlet).setCurrent(menuForm);
    }

    /**
     * Builds a new table on every call, so cinitclone always starts from the same defaults.
     */
    private static void initConstants() {
        constants30 = new int[12];
        constants30[0] = " ".length();
        constants30[1] = "  ".length();
        constants30[2] = (0x18 ^ 0x13) & ~(0xa3 ^ 0xa8);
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

    /**
     * Has no body, so calling it changes no setting or form.
     */
    public static void clears() {}
}
