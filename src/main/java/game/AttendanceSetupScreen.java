/*
 * Shows a form for the automatic attendance settings and keeps them in a record store. Loading the
 * class runs cinitclone, which fills the constant table, puts default values into the
 * AutoAttendance fields and then loads any saved values over them. The constructor shows those
 * fields in the form. On save, commandAction parses the form back into AutoAttendance, writes the
 * five values as ints into the same record and returns to StatusScreen.screen. Cancel only returns
 * to that screen.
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

public final class AttendanceSetupScreen implements CommandListener {
   /**
    * Small ints used as indices, sizes, item types and the record id. initConstants must fill it
    * before any other member reads it, and the static block makes sure of that through cinitclone.
    */
   private static int[] constants10;

   static {
      Static.regClass(75);
      // This runs when the class loads, so AutoAttendance already holds the saved values before a
      // constructor reads them into the text fields.
      cinitclone();
   }

   public Form setupForm = new Form("Thiết Lập");
   public static ChoiceGroup autoCheckGroup;
   private TextField hourInput;
   private TextField minuteInput;
   private TextField npcIdInput;
   private TextField cellInput;
   private Command saveCommand;
   private Command cancelCommand;
   private static RecordStore recordStore;
   private static ByteArrayOutputStream byteOut;
   private static DataOutputStream dataOut;
   private static ByteArrayInputStream byteIn;
   private static DataInputStream dataIn;

   public AttendanceSetupScreen() {
      this.setupForm.append("• Auto Điểm Danh");
      Form form = this.setupForm;
      // constants10[0] is 1, which is Choice.EXCLUSIVE, so at most one of the two labels is
      // selected at a time.
      int choiceType = constants10[0];
      String[] labels = new String[constants10[3]];
      // The label array has two slots. Each label's slot index is the value that commandAction
      // later stores as the choice.
      labels[constants10[1]] = "Bật";
      labels[constants10[0]] = "Tắt";
      form.append(autoCheckGroup = new ChoiceGroup(null, choiceType, labels, new Image[constants10[3]]));
      // Both maxSize and constraints are constants10[3], that is 2: at most two characters, under
      // TextField.NUMERIC.
      this.setupForm.append(this.hourInput = new TextField("Giờ điểm danh:", String.valueOf(AutoAttendance.autoAttendanceHour), constants10[3], constants10[3]));
      this.setupForm.append(this.minuteInput = new TextField("Phút điểm danh:", String.valueOf(AutoAttendance.autoAttendanceMinute), constants10[3], constants10[3]));
      this.setupForm.append(this.npcIdInput = new TextField("ID NPC điểm danh:", String.valueOf(AutoAttendance.autoAttendanceNpcId), constants10[4], constants10[3]));
      this.setupForm.append(this.cellInput = new TextField("Vị trí ô điểm danh:", String.valueOf(AutoAttendance.autoAttendanceCell), constants10[4], constants10[3]));
      this.setupForm.addCommand(this.saveCommand = new Command("Lưu", constants10[5], constants10[0]));
      this.setupForm.addCommand(this.cancelCommand = new Command("Hủy", constants10[6], constants10[0]));
      this.setupForm.setCommandListener(this);
   }

   // Sets the defaults, then loads the saved settings (choice, hour, minute, NPC id, cell) if a record exists.
   public static void cinitclone() {
      initConstants();
      AutoAttendance.autoAttendanceChoice = constants10[0];
      AutoAttendance.autoAttendanceHour = constants10[1];
      AutoAttendance.autoAttendanceMinute = constants10[1];
      AutoAttendance.autoAttendanceNpcId = constants10[2];
      AutoAttendance.autoAttendanceCell = constants10[1];
      try {
         // Passing true creates the store if it does not exist yet, so a first run reaches
         // getNumRecords with zero records and keeps the defaults.
         recordStore = RecordStore.openRecordStore("Hero_DataBase", constants10[0] != 0);
         if (recordStore.getNumRecords() != 0) {
            // Record id 1 is the first id a new store hands out. It is the record the save path
            // creates with addRecord.
            byteIn = new ByteArrayInputStream(recordStore.getRecord(constants10[0]));
            dataIn = new DataInputStream(byteIn);
            // These reads must match the order of the five writeInt calls in commandAction. The
            // record is five 4-byte ints, 20 bytes in all, and reordering either side would
            // misread existing data.
            AutoAttendance.autoAttendanceChoice = dataIn.readInt();
            AutoAttendance.autoAttendanceHour = dataIn.readInt();
            AutoAttendance.autoAttendanceMinute = dataIn.readInt();
            AutoAttendance.autoAttendanceNpcId = dataIn.readInt();
            AutoAttendance.autoAttendanceCell = dataIn.readInt();
         }

         recordStore.closeRecordStore();
      } catch (Exception e) {
      }

   }

   private static void initConstants() {
      constants10 = new int[7];
      constants10[0] = 1;
      constants10[1] = (58 ^ 6 ^ 161 ^ 128) & (102 ^ 97 ^ 71 ^ 93 ^ -1);
      constants10[2] = 231 ^ 194;
      constants10[3] = 2;
      constants10[4] = 240 ^ 159 ^ 119 ^ 29;
      constants10[5] = 3 ^ 5 ^ 2;
      constants10[6] = 158 ^ 153;
   }

   public void commandAction(Command command, Displayable displayable) {
      if (command == this.saveCommand) {
         // If the "Bật" slot is selected, its index is stored; any other state stores
         // constants10[0], the "Tắt" slot's value and the default.
         AutoAttendance.autoAttendanceChoice = autoCheckGroup.isSelected(constants10[1]) ? constants10[1] : constants10[0];
         // An empty field writes nothing: the stored settings are read back and the form stays.
         try {
            AutoAttendance.autoAttendanceHour = Integer.parseInt(this.hourInput.getString().trim());
            AutoAttendance.autoAttendanceMinute = Integer.parseInt(this.minuteInput.getString().trim());
            AutoAttendance.autoAttendanceNpcId = Integer.parseInt(this.npcIdInput.getString().trim());
            AutoAttendance.autoAttendanceCell = Integer.parseInt(this.cellInput.getString().trim());
         } catch (NumberFormatException e) {
            cinitclone();
            return;
         }

         try {
            byteOut = new ByteArrayOutputStream();
            dataOut = new DataOutputStream(byteOut);
            // The write order (choice, hour, minute, NPC id, cell) is the record layout that
            // cinitclone reads back.
            dataOut.writeInt(AutoAttendance.autoAttendanceChoice);
            dataOut.writeInt(AutoAttendance.autoAttendanceHour);
            dataOut.writeInt(AutoAttendance.autoAttendanceMinute);
            dataOut.writeInt(AutoAttendance.autoAttendanceNpcId);
            dataOut.writeInt(AutoAttendance.autoAttendanceCell);
            dataOut.flush();
            dataOut.close();
            byteOut.flush();
            recordStore = RecordStore.openRecordStore("Hero_DataBase", constants10[0] != 0);
            byte[] data = byteOut.toByteArray();
            byteOut.close();
            // The first save adds the record and gets id 1. Later saves overwrite id 1, so the
            // store keeps a single settings record.
            if (recordStore.getNumRecords() == 0) {
               recordStore.addRecord(data, constants10[1], data.length);
            } else {
               recordStore.setRecord(constants10[0], data, constants10[1], data.length);
            }

            recordStore.closeRecordStore();
         } catch (Exception e) {
         }

         // This runs even when the store write threw, because that exception is caught and dropped
         // above.
         Display.getDisplay(GameMidlet.instance).setCurrent(StatusScreen.screen);
         MessageBox.show("Lưu cài đặt thành công");
      }

      if (command == this.cancelCommand) {
         Display.getDisplay(GameMidlet.instance).setCurrent(StatusScreen.screen);
      }

   }

   /**
    * Empty body, so calling it changes no state.
    */
   public static void clears() {
   }
}
