/*
 * Keeps a stored list of either text entries or numeric item ids and shows it as an MIDP List
 * screen with add, done and delete commands. load reads a record through Res into a TaggedVector,
 * and open shows a given vector. Each add or delete made through commandAction calls save, which
 * rewrites the whole record, and then rebuilds the screen. All methods share one data and itemType
 * pair, so itemType must match the vector's contents before save or buildList runs.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

public final class ItemListScreen implements CommandListener {
   private static ItemListScreen instance;
   private static Command addCommand;
   private static Command doneCommand;
   private static Command deleteCommand;
   private List itemList;
   private TaggedVector data;
   private String title;
   // 0: entries are strings, 1: entries are item ids
   private int itemType;
   private TextField inputField;
   private static Command saveCommand;
   private static Command cancelCommand;
   private boolean useItemLookup;
   /**
    * Small-number table filled by initConstants; index 1 is the length of a one-space string, so
    * 1, the itemType value for item ids.
    */
   private static int[] constants17;

   /**
    * Reads a count, then that many entries of the current type. If the record is missing or short,
    * the exception is swallowed and the vector keeps whatever entries were read before the
    * failure, possibly none.
    */
   public final TaggedVector load(String name, int type) {
      this.data = new TaggedVector(name, type);
      this.itemType = type;

      try {
         ByteArrayInputStream stream = new ByteArrayInputStream(Res.loadRecord(this.data.getLabel()));
         DataInputStream input = new DataInputStream(stream);
         int count = input.readInt();

         for(int i = constants17[0]; i < count; ++i) {
            if (this.itemType == 0) {
               this.data.addElement(input.readUTF());
            } else if (this.itemType == constants17[1]) {
               this.data.addElement(input.readInt());
            }
         }

         input.close();
         stream.close();
      } catch (Exception e) {
         ;
      }

      return this.data;
   }

   public final void open(TaggedVector data, String title, int type, boolean useItemLookup) {
      this.data = data;
      this.title = title;
      this.itemType = type;
      this.useItemLookup = useItemLookup;
      this.buildList();
   }

   private void buildList() {
      // A new List is built on every call, so after each edit the selection starts again at the
      // top.
      this.itemList = new List(this.title, constants17[5]);

      for(int i = constants17[0]; i < this.data.size(); ++i) {
         if (this.itemType == 0) {
            // Labels are 1-based: the string at index 0 shows as "1. " followed by the text.
            this.itemList.append(String.valueOf((new StringBuilder(String.valueOf((i + constants17[1])))).append(". ").append((String)this.data.elementAt(i))), null);
         } else if (this.itemType == constants17[1]) {
            int itemId = (Integer)this.data.elementAt(i);
            // With lookup off, item stays null, so every id shows the fallback text instead of a
            // template title.
            Spec item = this.useItemLookup ? ItemTemplates.get((short)itemId) : null;
            // For example, id 12 at index 0 shows as "1. 12: " followed by the template title, or
            // by the fallback text when no template exists.
            this.itemList.append(String.valueOf((new StringBuilder(String.valueOf((i + constants17[1])))).append(". ").append(itemId).append(": ").append(item == null ? "Không có item này" : item.title)), null);
         }
      }

      this.itemList.addCommand(addCommand);
      this.itemList.addCommand(doneCommand);
      this.itemList.addCommand(deleteCommand);
      this.itemList.setCommandListener(this);
      Display.getDisplay(GameMidlet.instance).setCurrent(this.itemList);
   }

   public final void commandAction(Command cmd, Displayable displayable) {
      int selection;
      if (cmd == addCommand) {
         Form inputForm = new Form(this.title);
         if (this.itemType == 0) {
            this.inputField = new TextField("Nhập tên", "", constants17[2], constants17[0]);
         } else if (this.itemType == constants17[1]) {
            this.inputField = new TextField("Nhập id vật phẩm", "", constants17[3], constants17[4]);
         }

         inputForm.append(this.inputField);
         inputForm.addCommand(saveCommand);
         inputForm.addCommand(cancelCommand);
         inputForm.setCommandListener(this);
         Display.getDisplay(GameMidlet.instance).setCurrent(inputForm);
      } else if (cmd == doneCommand) {
         // Only this path reports whether the write succeeded; delete and add ignore save's
         // result.
         boolean saved = this.save();
         Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
         ModMenu.showMessage(saved ? "Đã lưu danh sách!" : "Không lưu được danh sách!");
      } else if (cmd == deleteCommand) {
         // getSelectedIndex gives -1 when the list is empty, and the size check keeps the index
         // inside the vector before removal.
         if ((selection = this.itemList.getSelectedIndex()) >= 0 && selection < this.data.size()) {
            this.data.removeElementAt(selection);
            this.save();
            this.buildList();
         }
      } else if (cmd == saveCommand) {
         String text = this.inputField.getString();
         if (this.itemType == 0) {
            this.data.addElement(text);
         } else if (this.itemType == constants17[1]) {
            try {
               // Text that is not a number raises an exception here; the alert is shown and the
               // method returns before save, so the vector is unchanged.
               int i = Integer.parseInt(text);
               this.data.addElement(i);
            } catch (Exception e) {
               Alert alert = new Alert("Cảnh báo!");
               alert.setString("Chỉ nhập id vật phẩm chứa số");
               Display.getDisplay(GameMidlet.instance).setCurrent(alert);
               return;
            }
         }

         this.save();
         // Rebuilding also replaces the input form with the refreshed list.
         this.buildList();
      } else if (cmd == cancelCommand) {
         this.buildList();
      }

   }

   /**
    * Writes with the itemType left by the last load or open, so one of those must have set the
    * matching type first.
    */
   public final void saveTo(TaggedVector data) {
      this.data = data;
      this.save();
   }

   /**
    * The whole list is rewritten on every change; false when it could not be written.
    */
   private boolean save() {
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(stream);
         // Layout is the count followed by each entry: ids 12 and 7 are written as the ints 2, 12
         // and 7, twelve bytes in all.
         out.writeInt(this.data.size());

         for(int i = constants17[0]; i < this.data.size(); ++i) {
            if (this.itemType == 0) {
               out.writeUTF((String)this.data.elementAt(i));
            } else if (this.itemType == constants17[1]) {
               out.writeInt((Integer)this.data.elementAt(i));
            }
         }

         out.flush();
         stream.flush();
         return Res.saveRecord(this.data.getLabel(), stream.toByteArray());
      } catch (Exception e) {
         return false;
      }

   }

   public static void cinitclone() {
      // Must run before the Command constructors below, because they read constants17.
      initConstants();
      instance = new ItemListScreen();
      addCommand = new Command("Thêm", constants17[3], constants17[0]);
      doneCommand = new Command("Xong", constants17[3], constants17[1]);
      deleteCommand = new Command("Xoá", constants17[3], constants17[4]);
      saveCommand = new Command("Lưu", constants17[3], constants17[0]);
      cancelCommand = new Command("Huỷ", constants17[3], constants17[1]);
   }

   private static void initConstants() {
      constants17 = new int[6];
      constants17[0] = (0x7b ^ 0x49) & ~(0x19 ^ 0x2b);
      constants17[1] = " ".length();
      constants17[2] = -(~0xd4 & 0x4cd7) & (~0x14 & 0x4ffe);
      constants17[3] = 0xb0 ^ 0xb4;
      constants17[4] = "  ".length();
      constants17[5] = "   ".length();
   }

   public static ItemListScreen getInstance() {
      return instance;
   }

   public static void clears() {
   }

   static {
      Static.regClass(4);
      cinitclone();
   }
}
