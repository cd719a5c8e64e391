/*
 * An MIDP screen edits a stored list of either text names or numeric item ids. init shows the
 * list; Add opens a form whose Save appends an entry, and Delete removes the selected one, each
 * saving at once and redrawing through showList. Done saves, returns to MainScreen.instance and
 * reports whether saving worked. load rebuilds a list from Rms in the layout save writes, and
 * setItems replaces and saves it. The static initializer creates the shared instance and the
 * commands.
 */
package e;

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
	
	private static final int MODE_ITEM_CATEGORIES = 0;
	private static final int MODE_REWARDS = 1;
	
	private static ItemListScreen instance;
	
	private static Command addCommand;
	private static Command doneCommand;
	private static Command deleteCommand;
	private static Command saveCommand;
	private static Command cancelCommand;
	
	private StoredList items;
	private String title;
	/**
	 * Chooses how entries are typed, entered, saved, read and labelled: String entries for
	 * MODE_ITEM_CATEGORIES and int ids for MODE_REWARDS.
	 */
	private int mode;
	// when set, item ids are shown together with the item's name
	private boolean flag;
	
	static {
		Static.regClass(4);
		cinitclone();
	}
	
	public final void commandAction(Command cmd, Displayable d) {
		if (cmd == addCommand) {
			Form f = new Form(title);
			if (mode == MODE_ITEM_CATEGORIES) {
				// Names accept up to 1000 characters of any kind, while ids are limited to 4
				// digits.
				input = new TextField("Nhập tên", "", 1000, TextField.ANY);
			} else if (mode == MODE_REWARDS) {
				input = new TextField("Nhập id vật phẩm", "", 4, TextField.NUMERIC);
			}
			f.append(input);
			f.addCommand(saveCommand);
			f.addCommand(cancelCommand);
			f.setCommandListener(this);
			Display.getDisplay(GameMidlet.instance).setCurrent(f);
		} else if (cmd == doneCommand) {
			boolean saved = save();
			Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
			InfoMessage.show(saved ? "Đã lưu danh sách!" : "Không lưu được danh sách!");
		} else if (cmd == deleteCommand) {
			// When the list is empty, getSelectedIndex returns -1, and this check then leaves the
			// list unchanged.
			int index = list.getSelectedIndex();
			if (index >= 0 && index < items.size()) {
				items.removeElementAt(index);
				save();
				showList();
			}
		} else if (cmd == saveCommand) {
			// In category mode the text is stored as typed, so an empty field adds an empty name.
			String item = input.getString();
			if (mode == MODE_ITEM_CATEGORIES) {
				items.addElement(item);
			} else if (mode == MODE_REWARDS) {
				try {
					// An empty or non-numeric value throws here; the alert is shown and the method
					// returns before anything is added or saved.
					int id = Integer.parseInt(item);
					items.addElement(id);
				} catch (Exception e) {
					Alert err = new Alert("Cảnh báo!");
					err.setString("Chỉ nhập id vật phẩm chứa số");
					Display.getDisplay(GameMidlet.instance).setCurrent(err);
					return;
				}
			}
			save();
			showList();
		} else if (cmd == cancelCommand) {
			showList();
		}
	}

	public static ItemListScreen getInstance() {
		return instance;
	}
	
	/**
	 * Layout is an int count followed by one UTF string per entry in category mode or one int per
	 * entry in reward mode. load reads it back in the same order, so both must change together.
	 * Returns false when the list could not be written.
	 */
	private boolean save() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// The count goes first so that load knows how many entries to read back.
			dos.writeInt(items.size());
			for (int i = 0; i < items.size(); i++) {
				if (mode == MODE_ITEM_CATEGORIES) {
					dos.writeUTF((String) items.elementAt(i));
				} else if (mode == MODE_REWARDS) {
					dos.writeInt((Integer) items.elementAt(i));
				}
				
			}
			dos.flush();
			baos.flush();
			// Storage is keyed by the list's own key, so each StoredList keeps its own record.
			Rms.saveData(items.getKey(), baos.toByteArray());
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	private TextField input;
	
	public final StoredList load(String key, int listMode) {
		// The list is rebuilt from scratch. If reading fails partway, the catch keeps the entries
		// read so far; a count of 3 with only 2 entries stored yields a list of 2.
		items = new StoredList(key, listMode);
		mode = listMode;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(Rms.loadData(items.getKey()));
			DataInputStream dis = new DataInputStream(bais);
			int len = dis.readInt();
			for (int i = 0; i < len; i++) {
				if (mode == MODE_ITEM_CATEGORIES) {
					items.addElement(dis.readUTF());
				} else if (mode == MODE_REWARDS) {
					items.addElement(dis.readInt());
				}
			}
			dis.close();
			bais.close();
		} catch (Exception e) {
		}
		return items;
	}
	
	private List list;
			
	private void showList() {
		// Type 3 is List.IMPLICIT.
		list = new List(title, 3);
		for (int i = 0; i < items.size(); i++) {
			if (mode == MODE_ITEM_CATEGORIES) {
				// Labels are numbered from 1, so index 0 is shown as "1. " followed by the name.
				list.append(i + 1 + ". " + (String)items.elementAt(i), null);
			} else if (mode == MODE_REWARDS) {
				int itmId = (Integer) items.elementAt(i);
				// When flag is false no template is looked up, so every id gets the fallback
				// label.
				ItemTemplate template = flag ? ItemTemplates.get((short) itmId) : null;
				list.append(i + 1 + ". " + itmId + ": " + (template == null ? "Không có item này" : template.name), null);
			}
		}
		list.addCommand(addCommand);
		list.addCommand(doneCommand);
		list.addCommand(deleteCommand);
		list.setCommandListener(this);
		Display.getDisplay(GameMidlet.instance).setCurrent(list);
	}

	/**
	 * isRewardList only sets flag, which controls the name lookup; mode alone decides how entries
	 * are read and written.
	 */
	public final void init(StoredList items, String title, int mode, boolean isRewardList) {
		this.items = items;
		this.title = title;
		this.mode = mode;
		flag = isRewardList;
		showList();
	}
    
    /**
     * The list is saved under the current mode but not redrawn.
     */
    public final void setItems(StoredList items) {
		this.items = items;
        save();
	}
	
	public static void cinitclone() {
		instance = new ItemListScreen();

		// Add, Done and Delete share one menu, ordered by priority 0, 1, 2; Save and Cancel form
		// the form's menu.
		addCommand = new Command("Thêm", Command.OK, 0);
		doneCommand = new Command("Xong", Command.OK, 1);
		deleteCommand = new Command("Xoá", Command.OK, 2);
		saveCommand = new Command("Lưu", Command.OK, 0);
		cancelCommand = new Command("Huỷ", Command.OK, 1);
	}	
	
	public static void clears() {
				
	}
	
}
