/*
 * Edits and stores a list of either strings or integer item ids, kept as one record under the
 * list's label. load reads that record into a new TaggedVector, and show draws it as a List with
 * add, done and delete commands. commandAction handles those commands and the save and cancel
 * commands of the entry form; each change rewrites the whole record through saveItems and rebuilds
 * the list. All screens share the single static instance, so items, mode, title and isNew always
 * hold the state of the last show or load call.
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

public final class ItemScreen implements CommandListener {
	private static ItemScreen instance;
	private TaggedVector items;
	private List itemList;
	private static Command addCmd;
	private static Command doneCmd;
	private static Command deleteCmd;
	private static Command saveCmd;
	private static Command cancelCmd;
	/**
	 * Selects the element type: constants17[0] marks strings and constants17[1] marks integers;
	 * with any other value only the count is stored or read.
	 */
	private int mode;
	private TextField textField;
	private String title;
	private boolean isNew;
	private static int[] constants17;
	
	

	public static ItemScreen getInstance() {
		return instance;
	}
 
	 /**
	  * Writes an int count followed by every element, as UTF for strings or as an int for ids,
	  * which is the layout load expects; it returns false on any exception.
	  */
	 private boolean saveItems() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream os = new DataOutputStream(baos);
			os.writeInt(items.size());
			for (int i = ItemScreen.constants17[0]; i < items.size(); i++) {
				if (mode == ItemScreen.constants17[0]) { // Chuỗi
					os.writeUTF((String) items.elementAt(i));
				} else if (mode == ItemScreen.constants17[1]) { // Số nguyên
					os.writeInt((Integer) items.elementAt(i));
				}
			}
			os.flush();
			baos.flush();
			return Res.saveRecord(items.getLabel(), baos.toByteArray());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Any read failure is swallowed, so a missing or short record yields a list holding whatever
	 * was read before the error.
	 */
	public final TaggedVector load(String name, int mode) {
		items = new TaggedVector(name, mode);
		this.mode = mode;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(Res.loadRecord(items.getLabel()));
			DataInputStream is = new DataInputStream(bais);
			int size = is.readInt();
			for (int i = ItemScreen.constants17[0]; i < size; i++) {
				if (mode == ItemScreen.constants17[0]) { // Chuỗi
					items.addElement(is.readUTF());
				} else if (mode == ItemScreen.constants17[1]) { // Số nguyên
					items.addElement(is.readInt());
				}
			}
			is.close();
			bais.close();
		} catch (Exception e) {}
		return items;
	}

	/**
	 * A new List is built on every call, so itemList always matches items after an add or delete.
	 */
	private void buildList() {
		itemList = new List(title, ItemScreen.constants17[5]);
		for (int i = ItemScreen.constants17[0]; i < items.size(); i++) {
			if (mode == ItemScreen.constants17[0]) { // Chuỗi
				// Labels are one-based: index 0 with " ".length() added is shown as "1. name".
				itemList.append((i + ItemScreen.constants17[1]) + ". " + (String) items.elementAt(i), null);
			} else if (mode == ItemScreen.constants17[1]) { // Số nguyên
				int id = (Integer) items.elementAt(i);
				// Templates are looked up only when isNew is set; otherwise every id shows the
				// fallback text.
				Spec item = isNew ? ItemTemplates.get((short) id) : null;
				itemList.append((i + ItemScreen.constants17[1]) + ". " + id + ": " + (item == null ? "Không có item này" : item.title), null);
			}
		}
		itemList.addCommand(addCmd);
		itemList.addCommand(doneCmd);
		itemList.addCommand(deleteCmd);
		itemList.setCommandListener(this);
		Display.getDisplay(GameMidlet.instance).setCurrent(itemList);
	}

	public final void show(TaggedVector items, String title, int mode, boolean isNew) {
		this.items = items;
		this.title = title;
		this.mode = mode;
		this.isNew = isNew;
		buildList();
	}

	/**
	 * Saves right away using the mode left by the last show or load.
	 */
	public final void setItems(TaggedVector items) {
		this.items = items;
		saveItems();
	}

	public static void cinitclone() {
		// Must run first, because the command priorities below and every mode check read
		// constants17.
		ItemScreen.initConstants();
		instance = new ItemScreen();
		addCmd = new Command("Thêm", Command.OK, ItemScreen.constants17[0]);
		doneCmd = new Command("Xong", Command.OK, ItemScreen.constants17[1]);
		deleteCmd = new Command("Xoá", Command.OK, ItemScreen.constants17[4]);
		saveCmd = new Command("Lưu", Command.OK, ItemScreen.constants17[0]);
		cancelCmd = new Command("Huỷ", Command.OK, ItemScreen.constants17[1]);
	}

	public static void clears() {
		
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == addCmd) {
			Form form = new Form(title);
			if (mode == ItemScreen.constants17[0]) {
				textField = new TextField("Nhập tên", "", ItemScreen.constants17[2], TextField.ANY);
			} else if (mode == ItemScreen.constants17[1]) {
				textField = new TextField("Nhập id vật phẩm", "", ItemScreen.constants17[3], TextField.NUMERIC);
			}
			form.append(textField);
			form.addCommand(saveCmd);
			form.addCommand(cancelCmd);
			form.setCommandListener(this);
			Display.getDisplay(GameMidlet.instance).setCurrent(form);
		} else if (c == doneCmd) {
			boolean saved = saveItems();
			Display.getDisplay(GameMidlet.instance).setCurrent(ModMenu.list);
			ModMenu.showMessage(saved ? "Đã lưu danh sách!" : "Không lưu được danh sách!");
		} else if (c == deleteCmd) {
			// getSelectedIndex gives -1 on an empty list, which the range check rejects.
			int index = itemList.getSelectedIndex();
			if (index >= 0 && index < items.size()) {
				items.removeElementAt(index);
				saveItems();
				buildList();
			}
		} else if (c == saveCmd) {
			String name = textField.getString();
			if (mode == ItemScreen.constants17[0]) {
				items.addElement(name);
			} else if (mode == ItemScreen.constants17[1]) {
				try {
					// On a non-numeric id the alert is shown and the method returns before
					// anything is saved or the list is rebuilt.
					int id = Integer.parseInt(name);
					items.addElement(id);
				} catch (Exception e) {
					Alert alert = new Alert("Cảnh báo!");
					alert.setString("Chỉ nhập id vật phẩm chứa số");
					Display.getDisplay(GameMidlet.instance).setCurrent(alert);
					return;
				}
			}
			saveItems();
			buildList();
		} else if (c == cancelCmd) {
			// Drops the typed text and only redraws the unchanged list.
			buildList();
		}
	}
	
	private static void initConstants() {
		 constants17 = new int[6];
		 ItemScreen.constants17[0] = (0x7b ^ 0x49) & ~(0x19 ^ 0x2b);
		 ItemScreen.constants17[1] = " ".length();
		 ItemScreen.constants17[2] = -(~0xd4 & 0x4cd7) & (~0x14 & 0x4ffe);
		 ItemScreen.constants17[3] = 0xb0 ^ 0xb4;
		 ItemScreen.constants17[4] = "  ".length();
		 ItemScreen.constants17[5] = "   ".length();
	}


	


	

	static {
		Static.regClass(4);
		cinitclone();
	}
}
