/*
 * Shows a list of stored entries on a phone screen and lets the user add, delete and save them,
 * keeping the list persisted through ResourceStore under the vector's key. Each entry is either a
 * string (item type constants17[0], which is zero) or an Integer item id (constants17[1], which is
 * one). setup or loadItems must fill items before the screen can handle commands. Every change
 * goes through saveItems, then showList rebuilds the display. The add form and the list share one
 * listener, so commandAction routes each command to its step.
 */
package app.codec2;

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

/**
 * A single shared instance, built in the static block and returned by getInstance, serves every
 * list.
 */
public final class ItemListScreen implements CommandListener {
    /**
     * Filled once by initConstants before any Command is built. Index 0 is zero and serves as both
     * the loop start and the string item type.
     */
    private static int[] constants17;
    private int itemType;
    private String title;
    private ItemVector items;
    private List itemList;
    private TextField input;
    private static Command addCommand;
    private static Command doneCommand;
    private static Command deleteCommand;
    private static Command saveCommand;
    private static Command cancelCommand;
    /**
     * When false, numeric entries are listed without a database lookup and show the not-found
     * text.
     */
    private boolean resolveItems;
    
    private static ItemListScreen instance;

    private static void initConstants() {
        constants17 = new int[6];
        constants17[0] = (0x7b ^ 0x49) & ~(0x19 ^ 0x2b);
        constants17[1] = "1".length();
        constants17[2] = -(~0xd4 & 0x4cd7) & (~0x14 & 0x4ffe);
        constants17[3] = 4 ^ 0;
        constants17[4] = "12".length();
        constants17[5] = "123".length();
    }

    static {
        // cinitclone must run initConstants before creating the commands, since each Command reads
        // constants17.
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        instance = new ItemListScreen();

        addCommand = new Command("Thêm", constants17[3], constants17[0]);
        doneCommand = new Command("Xong", constants17[3], constants17[1]);
        deleteCommand = new Command("Xoá", constants17[3], constants17[4]);
        saveCommand = new Command("Lưu", constants17[3], constants17[0]);
        cancelCommand = new Command("Huỷ", constants17[3], constants17[1]);
    }

    public static void clears() {
    }

    public static ItemListScreen getInstance() {
        return instance;
    }

    /**
     * Writes the entry count as an int, then each entry as UTF or int according to itemType. Any
     * exception returns false instead of throwing.
     */
    private boolean saveItems() {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(byteStream);
            dataStream.writeInt(items.size());

            // For a type other than 0 or 1, only the count is written, so a later load reads that
            // count but adds no entries.
            for (int i = constants17[0]; i < items.size(); i++) {
                if (itemType == constants17[0]) {
                    dataStream.writeUTF((String) items.elementAt(i));
                } else if (itemType == constants17[1]) {
                    dataStream.writeInt(((Integer) items.elementAt(i)).intValue());
                }
            }

            dataStream.flush();
            byteStream.flush();
            ResourceStore.write(items.key(), byteStream.toByteArray());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Add opens a form whose save or cancel returns to the list. Done persists the entries and
     * goes back to ItemMenu.screen.
     */
    public final void commandAction(Command command, Displayable display) {
        if (command == addCommand) {
            Form form = new Form(title);
            if (itemType == constants17[0]) {
                input = new TextField("Nhập tên", "", constants17[2], constants17[0]);
            } else if (itemType == constants17[1]) {
                input = new TextField("Nhập id vật phẩm", "", constants17[3], constants17[4]);
            }

            form.append(input);
            form.addCommand(saveCommand);
            form.addCommand(cancelCommand);
            form.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(form);
        } else if (command == doneCommand) {
            boolean saved = saveItems();
            Display.getDisplay(GameMidlet.midlet).setCurrent(ItemMenu.screen);
            GameScreen.showMessage(saved ? "Đã lưu danh sách!" : "Không lưu được danh sách!");
        } else if (command == deleteCommand) {
            int selectedIndex = itemList.getSelectedIndex();
            // getSelectedIndex gives -1 on an empty list, so this guard makes delete do nothing
            // there.
            if (selectedIndex >= 0 && selectedIndex < items.size()) {
                items.removeElementAt(selectedIndex);
                saveItems();
                showList();
            }
        } else if (command == saveCommand) {
            // Strings are added as typed, including empty ones. A non-numeric id shows an alert
            // and returns before anything is saved.
            String inputValue = input.getString();
            if (itemType == constants17[0]) {
                items.addElement(inputValue);
            } else if (itemType == constants17[1]) {
                try {
                    int parsedValue = Integer.parseInt(inputValue);
                    items.addElement(parsedValue);
                } catch (Exception exception) {
                    Alert alert = new Alert("Cảnh báo!");
                    alert.setString("Chỉ nhập id vật phẩm chứa số");
                    Display.getDisplay(GameMidlet.midlet).setCurrent(alert);
                    return;
                }
            }
            saveItems();
            showList();
        } else if (command == cancelCommand) {
            showList();
        }
    }

    /**
     * Replaces items with a new vector for key and type and reads it back in saveItems' format. It
     * does not show the list.
     */
    public final ItemVector loadItems(String key, int itemType) {
        items = new ItemVector(key, itemType);
        this.itemType = itemType;

        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(ResourceStore.read(items.key()));
            DataInputStream dataStream = new DataInputStream(byteStream);
            int itemCount = dataStream.readInt();

            for (int i = constants17[0]; i < itemCount; i++) {
                if (itemType == constants17[0]) {
                    items.addElement(dataStream.readUTF());
                } else if (itemType == constants17[1]) {
                    items.addElement(dataStream.readInt());
                }
            }

            dataStream.close();
            byteStream.close();
        } catch (Exception exception) {
            // missing or unreadable data leaves the list as loaded so far
        }

        return items;
    }

    private void showList() {
        // A new List is built on every call, so the selection is not kept after an add or delete.
        itemList = new List(title, constants17[5]);
        for (int i = constants17[0]; i < items.size(); i++) {
            if (itemType == constants17[0]) {
                // Numbering starts at one, so index 0 shows as "1. " followed by the name.
                itemList.append(String.valueOf(i + constants17[1]) + ". " + (String) items.elementAt(i), null);
            } else if (itemType == constants17[1]) {
                int itemId = ((Integer) items.elementAt(i)).intValue();
                Item item = resolveItems ? ItemDatabase.find((short) itemId) : null;
                // i + constants17[1] is added as ints before joining the string, so index 0 with
                // id 57 gives "1. 57: " followed by the item name.
                itemList.append(i + constants17[1] + ". " + itemId + ": " + (item == null ? "Không có item này" : item.name), null);
            }
        }

        itemList.addCommand(addCommand);
        itemList.addCommand(doneCommand);
        itemList.addCommand(deleteCommand);
        itemList.setCommandListener(this);
        Display.getDisplay(GameMidlet.midlet).setCurrent(itemList);
    }

    /**
     * Takes an already loaded vector and displays it. items and itemType must be set this way or
     * by loadItems before any command arrives.
     */
    public final void setup(ItemVector items, String title, int itemType, boolean resolveItems) {
        this.items = items;
        this.title = title;
        this.itemType = itemType;
        this.resolveItems = resolveItems;
        showList();
    }

    /**
     * Swaps in a vector and persists it right away without redrawing the list.
     */
    public final void setItems(ItemVector items) {
        this.items = items;
        saveItems();
    }
}
