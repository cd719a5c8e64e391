/*
 * Holds the settings for automatic PK Âm in static fields, loads them from the record store when
 * the class initialises, and edits them through a form. Calling createSettingsForm builds that
 * form from the current values and shows it. commandAction then writes the edited values back to
 * the static fields and to the record store, and returns to AutoFarmBotMenu.form. Other code reads
 * the static fields directly, so a save takes effect at once.
 */
package app.codec2;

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

public final class AmSettingsMenu
        implements CommandListener
{
    private static AmSettingsMenu instance;
    public static boolean autoEnabled;
    public static int percent;
    public static int mapId;
    public static int waitZone;
    public static int fightZone;
    public static int posX;
    public static int posY;
    private TextField percentField;
    private TextField mapField;
    private TextField waitZoneField;
    private TextField fightZoneField;
    private TextField xField;
    private TextField yField;
    private ChoiceGroup autoChoice;
    private Form form;
    private Command saveCommand;
    private Command cancelCommand;

    static {
        Static.regClass(108);
        cinitclone();
    }

    /**
     * Sets the defaults first, then overwrites them from the record in write order: one boolean
     * followed by six ints. If a read fails partway, the fields read before the failure keep their
     * loaded values and the rest keep their defaults.
     */
    public static void cinitclone() {
        autoEnabled = false;
        percent = 98;
        mapId = 70;
        waitZone = 15;
        fightZone = 25;
        posX = 1500;
        posY = 528;
        try
        {
            ByteArrayInputStream stream = new ByteArrayInputStream(Rms.loadData("MenuPKAmDataV2"));
            DataInputStream data = new DataInputStream(stream);
            autoEnabled = data.readBoolean();
            percent = data.readInt();
            mapId = data.readInt();
            waitZone = data.readInt();
            fightZone = data.readInt();
            posX = data.readInt();
            posY = data.readInt();
            data.close();
            stream.close();
        } catch (Exception e) {
            // no saved settings: the defaults stay
        }
    }

    public static void clears(){
    }

    /**
     * Commands are matched by identity, so createSettingsForm must run first. Any command other
     * than save, such as cancel, leaves the settings unchanged and goes straight back.
     */
    public final void commandAction(Command command, Displayable displayable)
    {
        if (command == saveCommand)
        {
            // Index 1 is the "Bật" entry, so selecting it turns the feature on.
            autoEnabled = this.autoChoice.isSelected(1);
            try
            {
                percent = Integer.parseInt(this.percentField.getString());
                mapId = Integer.parseInt(this.mapField.getString());
                waitZone = Integer.parseInt(this.waitZoneField.getString());
                fightZone = Integer.parseInt(this.fightZoneField.getString());
                posX = Integer.parseInt(this.xField.getString());
                posY = Integer.parseInt(this.yField.getString());
            } catch (NumberFormatException e) {
                // an empty field: the stored settings stay, and so does the form
                cinitclone();
                return;
            }

            try
            {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(stream);
                // The record layout must match the read order in cinitclone, or later loads shift
                // every value.
                data.writeBoolean(autoEnabled);
                data.writeInt(percent);
                data.writeInt(mapId);
                data.writeInt(waitZone);
                data.writeInt(fightZone);
                data.writeInt(posX);
                data.writeInt(posY);
                data.flush();
                stream.flush();
                Rms.saveData("MenuPKAmDataV2", stream.toByteArray());
            } catch (Exception e) {
            }
            // The message is shown even when saving failed, because that exception is swallowed
            // above.
            GameScreen.showMessage("Đã lưu thành công!");
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(AutoFarmBotMenu.form);
    }

    public static AmSettingsMenu getInstance()
    {
        if (instance == null)
            instance = new AmSettingsMenu();
        return instance;
    }

    public final void createSettingsForm()
    {
        this.form = new Form("Menu Cài Đặt PK Âm");
        autoChoice = new ChoiceGroup("Tự động đi pk âm: ", ChoiceGroup.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null);
        // autoEnabled maps to the option index: false selects 0 ("Tắt") and true selects 1.
        autoChoice.setSelectedIndex(autoEnabled == false ? 0 : 1, true);
        // The maximum size of 2 limits the percent to at most two characters, so the default of 98
        // fits.
        percentField = new TextField("Phần trăm đi pk âm: ", String.valueOf(percent),  2,  TextField.NUMERIC);
        // The labels show the current map, zone and player position as hints. They are fixed when
        // the form is built and do not update while it is open.
        mapField = new TextField(("Map pk âm (Map hiện tại: " + GameMap.mapId  + ")"), String.valueOf(mapId), 3,  TextField.NUMERIC);
        waitZoneField = new TextField(("Khu chờ pk âm (Khu hiện tại: " + GameMap.zoneId + ")"), String.valueOf(waitZone), 3,  TextField.NUMERIC);
        fightZoneField = new TextField("Khu đánh pk âm: ", String.valueOf(fightZone), 3,  TextField.NUMERIC);
        xField = new TextField(("Toạ độ X (Vị trí X hiện tại: " + Player.myPlayer().x + ")"), String.valueOf(posX), 5,  TextField.NUMERIC);
        yField = new TextField(("Toạ độ Y (Vị trí Y hiện tại: " + Player.myPlayer().y + ")"), String.valueOf(posY), 5,  TextField.NUMERIC);
        this.form.append(this.autoChoice);
        this.form.append(this.percentField);
        this.form.append(this.mapField);
        this.form.append(this.waitZoneField);
        this.form.append(this.fightZoneField);
        this.form.append(this.xField);
        this.form.append(this.yField);
        // Both commands use the OK type and differ only in priority.
        this.saveCommand = new Command("Lưu", Command.OK, 0);
        this.cancelCommand = new Command("Huỷ",  Command.OK,  1);
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }
}
