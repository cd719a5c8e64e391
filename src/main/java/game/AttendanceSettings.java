/*
 * Builds a form for the automatic attendance settings and keeps those settings in record 1 of the
 * "Hero_DataBase" record store as five ints. Loading runs when the class initializes and again
 * after a failed parse: cinitclone puts defaults into AutoSettings, then overwrites them from the
 * record if one exists. The constructor fills its text fields from whatever AutoSettings holds at
 * that moment, so it relies on that load having run. On save, commandAction parses the fields into
 * AutoSettings, writes the same five ints in the same order, and returns to the game canvas;
 * cancel only returns.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class AttendanceSettings implements CommandListener {

    public Form           settingsForm;
    private TextField         hourField;
    private TextField         minuteField;
    private TextField         npcIdField;
    private TextField         positionField;
    private Command           saveCommand;
    private Command           cancelCommand;
    /**
     * Static, so one choice group is shared by every instance; index 0 selected maps to mode 0,
     * anything else to mode 1.
     */
    public static ChoiceGroup modeChoice;

    /**
     * Scratch streams and store handle shared by load and save; each use creates or opens them
     * anew, so they carry no state between calls.
     */
    private static ByteArrayOutputStream byteOut;
    private static DataOutputStream      outStream;
    private static RecordStore           recordStore;
    private static ByteArrayInputStream   byteIn;
    private static DataInputStream        inStream;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public AttendanceSettings() {
        settingsForm = new Form("Thiết Lập");
        settingsForm.append("• Auto Điểm Danh");

        // The image array holds two nulls, so both choices show text only.
        settingsForm.append(
            modeChoice = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, new String[]{
                "Bật",
                "Tắt"
            }, new Image[2])
        );

        // Numeric fields capped at two characters, so hour and minute accept at most 99; no range
        // check is made here or on save.
        settingsForm.append(
            hourField = new TextField(
                "Giờ điểm danh:", String.valueOf(AutoSettings.hour), 2, TextField.NUMERIC)
        );

        settingsForm.append(
            minuteField = new TextField(
                "Phút điểm danh:", String.valueOf(AutoSettings.minute), 2, TextField.NUMERIC)
        );

        // NPC id and position take up to five digits each; with defaults the NPC field shows 37.
        settingsForm.append(
            npcIdField = new TextField(
                "ID NPC điểm danh:", String.valueOf(AutoSettings.npcId), 5, TextField.NUMERIC)
        );

        settingsForm.append(
            positionField = new TextField(
                "Vị trí ô điểm danh:", String.valueOf(AutoSettings.position), 5, TextField.NUMERIC)
        );

        settingsForm.addCommand(
            saveCommand = new Command(
                "Lưu",
                Command.OK,
                1
            )
        );
        settingsForm.addCommand(
            cancelCommand = new Command(
                "Hủy",
                Command.EXIT,
                1
            )
        );
        settingsForm.setCommandListener(this);
    }

    public static void cinitclone() {
        // Defaults hold when the store is empty; if reading fails partway, fields read before the
        // failure keep their loaded values and the rest stay at these.
        AutoSettings.mode     = 1;
        AutoSettings.hour     = 0;
        AutoSettings.minute   = 0;
        AutoSettings.npcId    = 37;
        AutoSettings.position = 0;

        try {
            recordStore = RecordStore.openRecordStore("Hero_DataBase", true);
            if (recordStore.getNumRecords() != 0) {
                // record 1 holds mode, hour, minute, NPC id and position
                byte[] data = recordStore.getRecord(1);
                byteIn      = new ByteArrayInputStream(data);
                inStream    = new DataInputStream(byteIn);
                // Read order must match the write order in commandAction: mode, hour, minute,
                // npcId, position.
                AutoSettings.mode = inStream.readInt();
                AutoSettings.hour = inStream.readInt();
                AutoSettings.minute = inStream.readInt();
                AutoSettings.npcId = inStream.readInt();
                AutoSettings.position = inStream.readInt();
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {}
    }

    public final void commandAction(Command cmd, Displayable d) {
        if (cmd == saveCommand) {
            // Mode is assigned before the fields are parsed, so a parse failure below also
            // discards this choice.
            AutoSettings.mode      = modeChoice.isSelected(0) ? 0 : 1;
            // An empty field writes nothing: the stored settings are read back and the form stays.
            try {
                // Fields are parsed in order, so if minute fails, hour has already changed in
                // AutoSettings until cinitclone reloads it.
                AutoSettings.hour      = Integer.parseInt(hourField.getString().trim());
                AutoSettings.minute    = Integer.parseInt(minuteField.getString().trim());
                AutoSettings.npcId     = Integer.parseInt(npcIdField.getString().trim());
                AutoSettings.position  = Integer.parseInt(positionField.getString().trim());
            } catch (NumberFormatException e) {
                cinitclone();
                return;
            }

            try {
                // Five writeInt calls give a 20-byte record, the layout cinitclone reads back.
                byteOut   = new ByteArrayOutputStream();
                outStream = new DataOutputStream(byteOut);
                outStream.writeInt(AutoSettings.mode);
                outStream.writeInt(AutoSettings.hour);
                outStream.writeInt(AutoSettings.minute);
                outStream.writeInt(AutoSettings.npcId);
                outStream.writeInt(AutoSettings.position);
                outStream.flush();
                outStream.close();
                byteOut.flush();

                recordStore = RecordStore.openRecordStore("Hero_DataBase", true);
                byte[] data = byteOut.toByteArray();
                byteOut.close();

                // An empty store gets the data through addRecord, which in a fresh store is ID 1;
                // otherwise record 1 is replaced in place.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, 0, data.length);
                } else {
                    recordStore.setRecord(1, data, 0, data.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception e) {}

            // Write exceptions are ignored above, so the canvas and success notice follow whether
            // or not the record was stored; AutoSettings already holds the new values.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
            String message = "Lưu cài đặt thành công";
            Notifier.showMessage(message);
        }

        // Cancel leaves AutoSettings and the store unchanged; typed edits stay in this form's
        // fields.
        if (cmd == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        }
    }

    public static void clears() {
    }
}
