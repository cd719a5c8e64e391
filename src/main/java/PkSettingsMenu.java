/*
 * Edits and persists the seven settings for automatic "pk âm": a flag, a percentage, a map, a
 * waiting zone, an attack zone and an X/Y position. The settings live in static fields shared by
 * every caller. The static initializer fills them with defaults and then overwrites them from the
 * DataStore record "MenuPKAmDataV2". buildForm shows a form prefilled with the current values, and
 * commandAction handles its two commands. The Save command parses the fields, writes the same
 * record back and returns to GameCanvas, so buildForm must run before commandAction can see its
 * commands.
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

public final class PkSettingsMenu implements CommandListener {
   private Form form;
   private Command saveCommand;
   private Command cancelCommand;
   // Table of small integer constants used throughout the class, filled by initConstants()
   private static int[] constants30;
   /**
    * Read on every class load and overwritten by the Save command. They start from constants30
    * entries 2 and 6 to 11 when no record can be read.
    */
   public static boolean pkEnabled;
   public static int pkPercent;
   public static int mapId;
   public static int waitZone;
   public static int posX;
   public static int posY;
   private ChoiceGroup autoChoice;
   private TextField pkPercentField;
   private TextField mapField;
   private TextField waitZoneField;
   private TextField posXField;
   private TextField posYField;
   private TextField attackZoneField;
   public static int attackZone;
   private static PkSettingsMenu instance;

   static {
      Static.regClass(108);
      cinitclone();
   }

   /**
    * Resets every setting to its default and then reloads the stored record. The read order is a
    * boolean followed by six ints: pkPercent, mapId, waitZone, attackZone, posX, posY. It must
    * match the write order in commandAction.
    */
   public static void cinitclone() {
      initConstants();
      pkEnabled = constants30[2] != 0;
      pkPercent = constants30[6];
      mapId = constants30[7];
      waitZone = constants30[8];
      attackZone = constants30[9];
      posX = constants30[10];
      posY = constants30[11];

      // Overwrite the defaults with the saved settings, if any
      try {
         ByteArrayInputStream stream = new ByteArrayInputStream(DataStore.load("MenuPKAmDataV2"));
         DataInputStream dataStream = new DataInputStream(stream);
         pkEnabled = dataStream.readBoolean();
         pkPercent = dataStream.readInt();
         mapId = dataStream.readInt();
         waitZone = dataStream.readInt();
         attackZone = dataStream.readInt();
         posX = dataStream.readInt();
         posY = dataStream.readInt();
         dataStream.close();
         stream.close();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Only the Save command parses and stores values. Cancel, or any other command, falls straight
    * through and returns the display to the game canvas.
    */
   public final void commandAction(Command command, Displayable displayable) {
      if(command == this.saveCommand) {
         pkEnabled = this.autoChoice.isSelected(constants30[0]);
         try {
            // Each field is assigned as soon as it parses, so a later bad field leaves the earlier
            // ones changed until cinitclone below restores them.
            pkPercent = Integer.parseInt(this.pkPercentField.getString());
            mapId = Integer.parseInt(this.mapField.getString());
            waitZone = Integer.parseInt(this.waitZoneField.getString());
            attackZone = Integer.parseInt(this.attackZoneField.getString());
            posX = Integer.parseInt(this.posXField.getString());
            posY = Integer.parseInt(this.posYField.getString());
         } catch (NumberFormatException e) {
            // an empty field: the stored settings stay, and so does the form
            cinitclone();
            return;
         }

         // Serialises in the exact order cinitclone reads, so the record stays loadable.
         try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(stream);
            dataStream.writeBoolean(pkEnabled);
            dataStream.writeInt(pkPercent);
            dataStream.writeInt(mapId);
            dataStream.writeInt(waitZone);
            dataStream.writeInt(attackZone);
            dataStream.writeInt(posX);
            dataStream.writeInt(posY);
            dataStream.flush();
            stream.flush();
            DataStore.save("MenuPKAmDataV2", stream.toByteArray());
         } catch (Exception e) {
         }

         MessageBox.show("Đã lưu thành công!");
      }

      Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
   }

   /**
    * Creates the menu on the first call and hands back the same object afterwards. Its form exists
    * only after buildForm has run.
    */
   public static PkSettingsMenu getInstance() {
      if(instance == null) {
         instance = new PkSettingsMenu();
      }

      return instance;
   }

   /**
    * Builds a new Form on every call, so the fields always show the current settings. The map,
    * zone and position labels also show the player's current TileMap and Player values.
    */
   public final void buildForm() {
      this.form = new Form("Menu Cài Đặt PK Âm");
      int choiceType = constants30[0];
      String[] options = new String[constants30[1]];
      options[constants30[2]] = "Tắt";
      options[constants30[0]] = "Bật";
      this.autoChoice = new ChoiceGroup("Tự động đi pk âm: ", choiceType, options, null);
      // Selects "Bật" when pkEnabled is true and "Tắt" otherwise. This keeps the form in step with
      // the flag that Save reads back from the same index.
      this.autoChoice.setSelectedIndex(!pkEnabled ? constants30[2] : constants30[0], constants30[0] != 0);
      this.pkPercentField = new TextField("Phần trăm đi pk âm: ", String.valueOf(pkPercent), constants30[1], constants30[1]);
      this.mapField = new TextField(String.valueOf(new StringBuilder("Map pk âm (Map hiện tại: ").append(TileMap.mapId).append(")")), String.valueOf(mapId), constants30[3], constants30[1]);
      this.waitZoneField = new TextField(String.valueOf(new StringBuilder("Khu chờ pk âm (Khu hiện tại: ").append(TileMap.zoneId).append(")")), String.valueOf(waitZone), constants30[3], constants30[1]);
      this.attackZoneField = new TextField("Khu đánh pk âm: ", String.valueOf(attackZone), constants30[3], constants30[1]);
      this.posXField = new TextField(String.valueOf(new StringBuilder("Toạ độ X (Vị trí X hiện tại: ").append(Player.getMyPlayer().x).append(")")), String.valueOf(posX), constants30[4], constants30[1]);
      this.posYField = new TextField(String.valueOf(new StringBuilder("Toạ độ Y (Vị trí Y hiện tại: ").append(Player.getMyPlayer().y).append(")")), String.valueOf(posY), constants30[4], constants30[1]);
      this.form.append(this.autoChoice);
      this.form.append(this.pkPercentField);
      this.form.append(this.mapField);
      this.form.append(this.waitZoneField);
      this.form.append(this.attackZoneField);
      this.form.append(this.posXField);
      this.form.append(this.posYField);
      // Both commands share one command type from constants30 and differ only in priority, so
      // either one triggers commandAction.
      this.saveCommand = new Command("Lưu", constants30[5], constants30[2]);
      this.cancelCommand = new Command("Huỷ", constants30[5], constants30[0]);
      this.form.addCommand(this.saveCommand);
      this.form.addCommand(this.cancelCommand);
      this.form.setCommandListener(this);
      Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
   }

   /**
    * Entries 0 to 5 serve as option indices, the array size, TextField arguments and the Command
    * type. Entries 6 to 11 are the default values for the settings, in field order.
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

   public static void clears() {
   }
}
