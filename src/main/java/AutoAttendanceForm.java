/*
 * Keeps five auto-attendance settings in static fields and offers a form to edit them. When the
 * class is initialized, initConstants runs, defaults are set, and the settings are then read from
 * the "Hero_DataBase" record store, so the statics are ready before any form is built. The
 * constructor fills the text fields from those statics. Save parses the fields and writes all five
 * back as ints, in the same order they are read, then returns to ModMenu.list; Cancel only
 * returns.
 */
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

public final class AutoAttendanceForm implements CommandListener {

    public Form setupForm = new Form("Thi\u1ebft L\u1eadp");
    
    private TextField hourField;
    private TextField minuteField;
    private TextField npcIdField;
    private TextField positionField;
    /**
     * Static, and replaced by each new form; commandAction reads whichever choice group was built
     * last.
     */
    public static ChoiceGroup enabledChoice;
    
    private Command saveCommand;
    private Command cancelCommand;
    
    private static RecordStore  recordStore;
    
    /**
     * These stream fields are shared by loading and saving and are reassigned on each use.
     */
    private static ByteArrayInputStream  byteIn;
    private static DataInputStream       dataIn;
    
    private static ByteArrayOutputStream byteOut;
    private static DataOutputStream      dataOut;

    // The stored settings: enabled (0 on, 1 off), hour, minute, NPC id, menu slot
    public static int enabled;
    public static int hour;
    public static int minute;
    public static int npcID;
    public static int position;

    static {
    // cinitclone must run here because the constructor and commandAction both index constants10,
    // which only initConstants creates.
    Static.regClass(75);
    cinitclone();
    }

    /**
     * The text fields start from the stored values, which the static block has already loaded.
     */
    public AutoAttendanceForm() {
        setupForm.append("\u2022 Auto \u0110i\u1ec3m Danh");

        // index 0 = on, index 1 = off
        setupForm.append(enabledChoice = new ChoiceGroup(null,
                constants10[0], 
                new String[] {"B\u1eadt", "T\u1eaft"},
                new Image[2]));

        // Hour and minute use constants10[3], the length of a two-space string, as both maximum
        // size and constraints. So they accept at most two characters, and 2 is TextField.NUMERIC
        // in MIDP.
        setupForm.append(hourField = new TextField("Gi\u1edd \u0111i\u1ec3m danh:", 
        		String.valueOf(AutoAttendanceForm.hour), 
        		constants10[3], 
        		constants10[3]));

        setupForm.append(minuteField = new TextField("Ph\u00fat \u0111i\u1ec3m danh:", 
        		String.valueOf(AutoAttendanceForm.minute), 
        		constants10[3], 
        		constants10[3]));

        setupForm.append(npcIdField = new TextField("ID NPC \u0111i\u1ec3m danh:", 
        		String.valueOf(AutoAttendanceForm.npcID), 
        		constants10[4], 
        		constants10[3]));

        setupForm.append(positionField = new TextField("V\u1ecb tr\u00ed \u00f4 \u0111i\u1ec3m danh:", 
        		String.valueOf(AutoAttendanceForm.position), 
        		constants10[4], 
        		constants10[3]));
        
        setupForm.addCommand(saveCommand = new Command("L\u01b0u", constants10[5], constants10[0]));
        setupForm.addCommand(cancelCommand = new Command("H\u1ee7y", constants10[6], constants10[0]));
        // Without this listener the two commands would never reach commandAction.
        setupForm.setCommandListener(this);

    }
    
    public static void cinitclone() {
        initConstants();
        
        // Defaults are set first, so they remain when the store is empty or cannot be opened.
        AutoAttendanceForm.enabled  = constants10[0];
        AutoAttendanceForm.hour     = constants10[1];
        AutoAttendanceForm.minute   = constants10[1];
        AutoAttendanceForm.npcID    = constants10[2];
        AutoAttendanceForm.position = constants10[1];
        
        try {

            // The flag is true because constants10[0] is the length of a one-character string, 1,
            // so the store is created if missing.
            recordStore = RecordStore.openRecordStore("Hero_DataBase", constants10[0] != 0);

            if (recordStore.getNumRecords() !=0) {
                // Reads record ID 1, the ID the first addRecord gives in a new store. If a readInt
                // throws partway, the values read so far stay and the rest keep their defaults.
                byteIn = new ByteArrayInputStream(recordStore.getRecord(constants10[0]));
                dataIn = new DataInputStream(byteIn);
                AutoAttendanceForm.enabled = dataIn.readInt();
                
                AutoAttendanceForm.hour = dataIn.readInt();
                AutoAttendanceForm.minute = dataIn.readInt();
                AutoAttendanceForm.npcID = dataIn.readInt();
                AutoAttendanceForm.position  = dataIn.readInt();
            }
            recordStore.closeRecordStore();
            return;
        } catch (Exception ee1) {
            return;
        }
    }
    
    private static void initConstants(){
    // Holds the ints used as defaults, record ID, offset, choice index and Command arguments.
    // Every other member that indexes the array depends on this method running first.
    constants10 = new int[7];
    constants10[0] = " ".length();
    constants10[1] = (0x3a ^ 6 ^ (0xa1 ^ 0x80)) & (0x66 ^ 0x61 ^ (0x47 ^ 0x5d) ^ -" ".length());
    constants10[2] = 0xe7 ^ 0xc2;
    constants10[3] = "  ".length();
    constants10[4] = 0xf0 ^ 0x9f ^ (0x77 ^ 0x1d);
    constants10[5] = "   ".length() ^ (5 ^ 2);
    constants10[6] = 130 + 11 - 18 + 35 ^ 110 + 38 - 118 + 123;
    }
    
    private static int[] constants10;

    public final void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            AutoAttendanceForm.enabled   = enabledChoice.isSelected(constants10[1])    ? constants10[1] : constants10[0];
            // An empty field writes nothing: the stored settings are read back and the form stays.
            try {
                AutoAttendanceForm.hour      = Integer.parseInt(hourField.getString().trim());
                AutoAttendanceForm.minute    = Integer.parseInt(minuteField.getString().trim());
                AutoAttendanceForm.npcID     = Integer.parseInt(npcIdField.getString().trim());
                AutoAttendanceForm.position        = Integer.parseInt(positionField.getString().trim());
            } catch (NumberFormatException e) {
                // Fields parsed before the failing one are already overwritten. Reloading resets
                // all five from the store, or to the defaults.
                cinitclone();
                return;
            }

            try {
                byteOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(byteOut);

                // The order must match the five readInt calls in cinitclone: enabled, hour,
                // minute, npcID, position, 20 bytes in all.
                dataOut.writeInt(AutoAttendanceForm.enabled);
                dataOut.writeInt(AutoAttendanceForm.hour);
                dataOut.writeInt(AutoAttendanceForm.minute);
                dataOut.writeInt(AutoAttendanceForm.npcID);
                dataOut.writeInt(AutoAttendanceForm.position);
                dataOut.flush();
                dataOut.close();

                byteOut.flush();
                recordStore = RecordStore.openRecordStore("Hero_DataBase", constants10[0]!=0);
                byte[] data = byteOut.toByteArray();
                byteOut.close();
                // The first save adds the record, which gets ID 1 in a new store. Later saves
                // overwrite that same ID, which cinitclone reads.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, constants10[1], data.length);
                } else {
                    recordStore.setRecord(constants10[0], data, constants10[1], data.length);
                }
                recordStore.closeRecordStore();
            } catch (Exception ee2) {}

            Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
            ModMenu.showMessage("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
        }
        if (c == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
        }
    }

    public static void clears() {}

}
