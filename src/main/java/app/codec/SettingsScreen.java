/*
 * Builds a settings form for an automatic check-in and keeps its five values in the HeroData
 * fields and in a record store named "Hero_DataBase". Class initialisation reads the stored record
 * into HeroData, so the constructor's fields start from those values. Saving parses the fields
 * into HeroData, packs them as five ints into one record and returns to the main menu. Saving and
 * loading share the static store and stream fields, and must keep the same order of ints.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class SettingsScreen implements CommandListener {
	
	public Form settingsForm;
     
    /**
     * A new record store gives ID 1 to its first added record, which is where the single settings
     * record is kept.
     */
    private static final int SETTINGS_RECORD_ID = 1;
    private static RecordStore settingsRecordStore;
    private static ByteArrayOutputStream byteArrayOutputStream;
    private static DataOutputStream dataOutputStream;
    private static ByteArrayInputStream byteArrayInputStream;
    private static DataInputStream dataInputStream;
     
    
    public static ChoiceGroup autoCheckGroup;
    private TextField hourField, minuteField, npcIdField, positionField;
    private Command saveCommand, cancelCommand;


    static {
        Static.regClass(75);
        // Runs before any instance is built, so the constructor's fields show stored values rather
        // than the defaults.
        loadSavedSettings();
    }


    public SettingsScreen() {
        settingsForm = new Form("Thi\u1ebft L\u1eadp");
         
        settingsForm.append("\u2022 Auto \u0110i\u1ec3m Danh");
        String[] autoOptions = {"B\u1eadt", "T\u1eaft"};
        autoCheckGroup = new ChoiceGroup(null, Choice.EXCLUSIVE, autoOptions, new Image[2]);
        settingsForm.append(autoCheckGroup);
         
        // Hour and minute take at most two digits, NPC ID and position five; no range is checked,
        // so an hour of 99 is saved as entered.
        hourField = new TextField("Gi\u1edd \u0111i\u1ec3m danh:", String.valueOf(HeroData.hour), 2, TextField.NUMERIC);
        settingsForm.append(hourField);
        minuteField = new TextField("Ph\u00fat \u0111i\u1ec3m danh:", String.valueOf(HeroData.minute), 2, TextField.NUMERIC);
        settingsForm.append(minuteField);
        npcIdField = new TextField("ID NPC \u0111i\u1ec3m danh:", String.valueOf(HeroData.npcId), 5, TextField.NUMERIC);
        settingsForm.append(npcIdField);
        positionField = new TextField("V\u1ecb tr\u00ed \u00f4 \u0111i\u1ec3m danh:", String.valueOf(HeroData.position), 5, TextField.NUMERIC);
        settingsForm.append(positionField);
         
        saveCommand = new Command("L\u01b0u", Command.OK, 1);
        cancelCommand = new Command("H\u1ee7y", Command.EXIT, 1);
        settingsForm.addCommand(saveCommand);
        settingsForm.addCommand(cancelCommand);
        settingsForm.setCommandListener(this);

    }

    public static void clears() {
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // the first option stores 0, the second stores 1
            HeroData.autoCheck = (autoCheckGroup.isSelected(0)) ? 0 : 1;
            // An empty field writes nothing: the stored settings are read back and the form stays.
            try {
                HeroData.hour = Integer.parseInt(hourField.getString().trim());
                HeroData.minute = Integer.parseInt(minuteField.getString().trim());
                HeroData.npcId = Integer.parseInt(npcIdField.getString().trim());
                HeroData.position = Integer.parseInt(positionField.getString().trim());
            } catch (NumberFormatException e) {
                // Parses write to HeroData one by one, so with hour parsed as 7 and minute blank,
                // hour already holds 7; this reload puts back the stored value of every field,
                // autoCheck included.
                loadSavedSettings();
                return;
            }

            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                // The record is 20 bytes: autoCheck, hour, minute, npcId and position as
                // big-endian ints, in the order loadSavedSettings reads them.
                dataOutputStream.writeInt(HeroData.autoCheck);
                dataOutputStream.writeInt(HeroData.hour);
                dataOutputStream.writeInt(HeroData.minute);
                dataOutputStream.writeInt(HeroData.npcId);
                dataOutputStream.writeInt(HeroData.position);
                dataOutputStream.flush();
                // Closing flushes the data stream into the byte buffer, whose toByteArray still
                // works after the close.
                dataOutputStream.close();
                byteArrayOutputStream.flush();

                settingsRecordStore = RecordStore.openRecordStore("Hero_DataBase", true);
                byte[] data = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();

                // An empty store gets the record through addRecord; otherwise record 1 is
                // overwritten in place.
                if (settingsRecordStore.getNumRecords() == 0) {
                    settingsRecordStore.addRecord(data, 0, data.length);
                } else {
                    settingsRecordStore.setRecord(SETTINGS_RECORD_ID, data, 0, data.length);
                }

                settingsRecordStore.closeRecordStore();
            } catch (Exception e) {
            }
            
            // Any storage exception is dropped above, so this switch and the notice run either
            // way, and HeroData keeps the parsed values for the session.
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.mainScreen);
            Notifier.show("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
            
        }
        // Cancel changes neither HeroData nor the store.
        if (command == cancelCommand) {
        	Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.mainScreen);
            
        }
    }

    public static void loadSavedSettings() {
        // Defaults go in first so they remain when the store is empty or cannot be opened; a read
        // failing partway keeps the ints already read and defaults for the rest.
        HeroData.autoCheck = 1;
        HeroData.hour = 0;
        HeroData.minute = 0;
        HeroData.npcId = 37;
        HeroData.position = 0;
         
        

        try {
            // Opening with true creates the store when missing, so a first run finds no records
            // and keeps the defaults.
            settingsRecordStore = RecordStore.openRecordStore("Hero_DataBase", true);
            if (settingsRecordStore.getNumRecords() != 0) {
                byte[] data = settingsRecordStore.getRecord(SETTINGS_RECORD_ID);
                byteArrayInputStream = new ByteArrayInputStream(data);
                dataInputStream = new DataInputStream(byteArrayInputStream);

                HeroData.autoCheck = dataInputStream.readInt();
                HeroData.hour = dataInputStream.readInt();
                HeroData.minute = dataInputStream.readInt();
                HeroData.npcId = dataInputStream.readInt();
                HeroData.position = dataInputStream.readInt();
            }
            settingsRecordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
