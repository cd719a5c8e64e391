/*
 * Keeps five auto check-in settings (an enabled flag, hour, minute, NPC id and cell index) in
 * static fields of Threads, stores them as one record in the "Hero_DataBase" record store, and
 * offers a form to edit them. Loading the class fills a constant table and then reads the stored
 * record into Threads, so the constructor can show the loaded values in its text fields. Saving
 * parses the fields into Threads, writes them in a fixed order to a byte array and stores that
 * array. cinitclone reads them back in the same order, so the writer and the reader must change
 * together.
 */
package app.codec4;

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

/**
 * Registers itself as the listener of its own form, so both commands arrive in commandAction.
 */
public final class AutoAttendanceSettings implements CommandListener {
    
    public Form setupForm;
    private Command cancelCommand;
    private TextField cellField;
    /**
     * Static, so each new instance replaces the group that commandAction reads.
     */
    public static ChoiceGroup autoChoice;
    private static DataInputStream inStream;
    private TextField hourField;
    private TextField npcField;
    private TextField minuteField;
    /**
     * Filled by initConstants, which cinitclone calls first; every method and the constructor
     * index into it, so it must exist before any of them runs.
     */
    private static int[] constants10;
    private static DataOutputStream outStream;
    private static ByteArrayInputStream inBuffer;
    private Command saveCommand;
    /**
     * Shared by the save and load paths; each path opens the store and closes it again before
     * returning.
     */
    private static RecordStore recordStore;
    private static ByteArrayOutputStream outBuffer;
    
    public final void commandAction(final Command cmd, final Displayable displayable) {
        if (cmd == this.saveCommand) {
            // The flag takes one of two table constants, chosen by whether the choice entry at
            // constants10[1] is selected.
            Threads.autoEnabled = AutoAttendanceSettings.autoChoice.isSelected(AutoAttendanceSettings.constants10[1]) ? AutoAttendanceSettings.constants10[1] : AutoAttendanceSettings.constants10[0];
            // An empty field writes nothing: the stored settings are read back and the form stays.
            try {
                Threads.hour = Integer.parseInt(this.hourField.getString().trim());
                Threads.minute = Integer.parseInt(this.minuteField.getString().trim());
                Threads.npcId = Integer.parseInt(this.npcField.getString().trim());
                Threads.cell = Integer.parseInt(this.cellField.getString().trim());
            }
            catch (NumberFormatException ex) {
                // Fields parsed before the failing one were already written to Threads; reloading
                // replaces them with the stored or default values, while the text fields keep what
                // the user typed.
                cinitclone();
                return;
            }
            try {
                // Record layout: enabled flag, hour, minute, NPC id, cell index
                AutoAttendanceSettings.outBuffer = new ByteArrayOutputStream();
                AutoAttendanceSettings.outStream = new DataOutputStream(AutoAttendanceSettings.outBuffer);
                AutoAttendanceSettings.outStream.writeInt(Threads.autoEnabled);
                AutoAttendanceSettings.outStream.writeInt(Threads.hour);
                AutoAttendanceSettings.outStream.writeInt(Threads.minute);
                AutoAttendanceSettings.outStream.writeInt(Threads.npcId);
                AutoAttendanceSettings.outStream.writeInt(Threads.cell);
                AutoAttendanceSettings.outStream.flush();
                // toByteArray after close still returns the data, because a ByteArrayOutputStream
                // keeps its buffer; five writeInt calls give 5 × 4 = 20 bytes.
                AutoAttendanceSettings.outStream.close();
                AutoAttendanceSettings.outBuffer.flush();
                AutoAttendanceSettings.recordStore = RecordStore.openRecordStore("Hero_DataBase", AutoAttendanceSettings.constants10[0] != 0);
                final byte[] byteArray = AutoAttendanceSettings.outBuffer.toByteArray();
                AutoAttendanceSettings.outBuffer.close();
                // A new store has no records, so the first save must add one; later saves
                // overwrite the record whose id is constants10[0], the same id cinitclone reads.
                if (AutoAttendanceSettings.recordStore.getNumRecords() == 0) {
                    AutoAttendanceSettings.recordStore.addRecord(byteArray, AutoAttendanceSettings.constants10[1], byteArray.length);
                }
                else {
                    AutoAttendanceSettings.recordStore.setRecord(AutoAttendanceSettings.constants10[0], byteArray, AutoAttendanceSettings.constants10[1], byteArray.length);
                }
                AutoAttendanceSettings.recordStore.closeRecordStore();
            }
            catch (Exception ex) {}
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.screen);
            Notify.show("Lưu cài đặt thành công");
        }
        // Cancel leaves Threads and the store unchanged and only switches the screen back.
        if (cmd == this.cancelCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.screen);
        }
    }
    
    public AutoAttendanceSettings() {
        this.setupForm = new Form("Thiết Lập");
        this.setupForm.append("• Auto Điểm Danh");
        // The two entries are "Bật" and "Tắt"; choice type and image-array size come from the
        // table.
        this.setupForm.append(AutoAttendanceSettings.autoChoice = new ChoiceGroup(null, AutoAttendanceSettings.constants10[0], new String[] { "Bật", "Tắt" }, new Image[AutoAttendanceSettings.constants10[3]]));
        // Each field starts from the current Threads value, which the static block loaded, so the
        // form opens showing the saved settings.
        this.setupForm.append(this.hourField = new TextField("Giờ điểm danh:", String.valueOf(Threads.hour), AutoAttendanceSettings.constants10[3], AutoAttendanceSettings.constants10[3]));
        this.setupForm.append(this.minuteField = new TextField("Phút điểm danh:", String.valueOf(Threads.minute), AutoAttendanceSettings.constants10[3], AutoAttendanceSettings.constants10[3]));
        this.setupForm.append(this.npcField = new TextField("ID NPC điểm danh:", String.valueOf(Threads.npcId), AutoAttendanceSettings.constants10[4], AutoAttendanceSettings.constants10[3]));
        this.setupForm.append(this.cellField = new TextField("Vị trí ô điểm danh:", String.valueOf(Threads.cell), AutoAttendanceSettings.constants10[4], AutoAttendanceSettings.constants10[3]));
        this.setupForm.addCommand(this.saveCommand = new Command("Lưu", AutoAttendanceSettings.constants10[5], AutoAttendanceSettings.constants10[0]));
        this.setupForm.addCommand(this.cancelCommand = new Command("Hủy", AutoAttendanceSettings.constants10[6], AutoAttendanceSettings.constants10[0]));
        this.setupForm.setCommandListener(this);
    }
    
    public static void cinitclone() {
        initConstants();
        // Defaults are set first, so a store with no records, or a read that throws, still leaves
        // every field defined; hour, minute and cell share one default.
        Threads.autoEnabled = AutoAttendanceSettings.constants10[0];
        Threads.hour = AutoAttendanceSettings.constants10[1];
        Threads.minute = AutoAttendanceSettings.constants10[1];
        Threads.npcId = AutoAttendanceSettings.constants10[2];
        Threads.cell = AutoAttendanceSettings.constants10[1];
        try {
            AutoAttendanceSettings.recordStore = RecordStore.openRecordStore("Hero_DataBase", AutoAttendanceSettings.constants10[0] != 0);
            if (AutoAttendanceSettings.recordStore.getNumRecords() != 0) {
                AutoAttendanceSettings.inBuffer = new ByteArrayInputStream(AutoAttendanceSettings.recordStore.getRecord(AutoAttendanceSettings.constants10[0]));
                AutoAttendanceSettings.inStream = new DataInputStream(AutoAttendanceSettings.inBuffer);
                // Read order matches the write order in commandAction; a record shorter than 20
                // bytes makes readInt throw, which keeps the values already read and leaves the
                // defaults for the rest.
                Threads.autoEnabled = AutoAttendanceSettings.inStream.readInt();
                Threads.hour = AutoAttendanceSettings.inStream.readInt();
                Threads.minute = AutoAttendanceSettings.inStream.readInt();
                Threads.npcId = AutoAttendanceSettings.inStream.readInt();
                Threads.cell = AutoAttendanceSettings.inStream.readInt();
            }
            AutoAttendanceSettings.recordStore.closeRecordStore();
        }
        catch (Exception ex) {}
    }
    
    public static void clears() {
    }
    
    // Fills the constant table used throughout this class
    private static void initConstants() {
        (AutoAttendanceSettings.constants10 = new int[7])[0] = " ".length();
        AutoAttendanceSettings.constants10[1] = (0x3A ^ 0x6 ^ (0xA1 ^ 0x80)) & (0x66 ^ 0x61 ^ (0x47 ^ 0x5D) ^ -" ".length());
        AutoAttendanceSettings.constants10[2] = 0xE7 ^ 0xC2;
        AutoAttendanceSettings.constants10[3] = "  ".length();
        AutoAttendanceSettings.constants10[4] = 0xF0 ^ 0x9F ^ (0x77 ^ 0x1D);
        AutoAttendanceSettings.constants10[5] = "   ".length() ^ (0x5 ^ 0x2);
        AutoAttendanceSettings.constants10[6] = (130 + 11 - 18 + 35 ^ 110 + 38 - 118 + 123);
    }
    
    static {
        Static.regClass(75);
        // Runs when the class loads, so the constant table and the Threads values are ready before
        // the constructor builds its fields.
        cinitclone();
    }
}
