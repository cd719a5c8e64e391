/** The chat tabs: four fixed tabs, a private tab per person, the one shown, and the names with unread private lines. */
public final class ChatTabs {
  /**
   * Fixed order: public 0, world 1, help 2, notice 3. Private tabs are appended after these, in
   * the order they are added.
   */
  public java.util.Vector items = new java.util.Vector();
  public java.util.Vector names;
  // constants13 holds {1, 2, 0, 3, 4}
  private static int[] constants13;
  /**
   * Reads constants13, so the static block must have filled it first; class initialization
   * guarantees this before any instance exists. Indexes 2, 0, 1, 3, 4 give 0, 1, 2, 3, 4.
   */
  public int index = constants13[2];
  private static ChatTabs instance;
  /** A setting: new private tabs start empty instead of with their default line. */
  public static boolean noDefaults;

  /**
   * Builds the four fixed tabs, each with its first lines.
   */
  public ChatTabs() {
    names = new java.util.Vector();
    // Kinds come from constants13[2], [0], [3] and [4], that is 0, 1, 3 and 4. ChatScreen.send
    // reads 1 as world and 2 as private.
    items.addElement(new ChatTab(Res.publicTab[constants13[2]], constants13[2]));
    items.addElement(new ChatTab(Res.worldTab[constants13[2]], constants13[0]));
    items.addElement(new ChatTab(Res.helpTab[constants13[2]], constants13[3]));
    items.addElement(new ChatTab(Res.noticeTab[constants13[2]], constants13[4]));
    // The help tab gets elements 1 to 3 of Res.helpTab, and the other fixed tabs element 1. Each
    // is prefixed c8, so it draws in colour 8.
    ChatTab entry = find(Res.helpTab[constants13[2]]);
    entry.addText("c8" + Res.helpTab[constants13[0]]);
    entry.addText("c8" + Res.helpTab[constants13[1]]);
    entry.addText("c8" + Res.helpTab[constants13[3]]);
    find(Res.worldTab[constants13[2]]).addText("c8" + Res.worldTab[constants13[0]]);
    find(Res.noticeTab[constants13[2]]).addText("c8" + Res.noticeTab[constants13[0]]);
    find(Res.publicTab[constants13[2]]).addText("c8" + Res.publicTab[constants13[0]]);
  }

  public static ChatTabs getInstance() {
    if (instance == null) {
      instance = new ChatTabs();
      return instance;
    }
    else
      return instance;
  }

  /**
   * Method getCurrent.
   * @return ChatTab
   */
  public final ChatTab getCurrent() {
    // Requires index within 0 to size-1. setIndex(ChatTab) with an unknown tab sets it to -1, and
    // elementAt then throws.
    return (ChatTab)items.elementAt(index);
  }

  /**
   * @param index
   */
  public final void setIndex(int index) {
    this.index = index;
  }

  /**
   * Method removeName.
   * @param name
   */
  public final void removeName(String name) {
    for (int i = constants13[2]; i < names.size(); i++)
      if (((String)names.elementAt(i)).equals(name)) {
        names.removeElementAt(i);
        return;
      }
  }

  /**
   * Clears the singleton instance.
   */
  public static void resetInstance() {
    instance = null;
  }

  /**
   * Method containsName.
   * @param name
   * @return boolean
   */
  public final boolean containsName(String name) {
    for (int i = constants13[2]; i < names.size(); i++)
      if (((String)names.elementAt(i)).equals(name)) return constants13[0] != 0;
    return constants13[2] != 0;
  }

  /**
   * Method addName.
   * @param name
   */
  public final void addName(String name) {
    // Skips duplicates, so removeName only ever needs to remove the first match.
    for (int i = constants13[2]; i < names.size(); i++)
      if (((String)names.elementAt(i)).equals(name)) return;
    names.addElement(name);
  }

  /**
   * Method next.
   */
  public final void next() {
    // Steps forward and wraps past the last entry back to 0. An empty list also lands on 0.
    if (++index > items.size() - constants13[0]) index = constants13[2];
  }

  /**
   * Method find.
   * @param name
   * @return ChatTab
   */
  public final ChatTab find(String name) {
    for (int i = constants13[2]; i < items.size(); i++) {
      ChatTab entry = (ChatTab)items.elementAt(i);
      if (entry.name.equals(name)) return entry;
    }
    // Callers must handle null when no entry matches.
    return null;
  }

  /**
   * Method addEntry.
   * @param name
   * @return ChatTab
   */
  public final ChatTab addEntry(String name) {
    // New entries get kind 2, unlike the built-in kinds 0, 1, 3 and 4.
    ChatTab entry = new ChatTab(name, constants13[1]);
    // Unless noDefaults is set, a new tab starts with one c2-marked line, drawn in colour 2.
    if (!noDefaults) entry.addText("c2" + Res.privateTabText);
    items.addElement(entry);
    return entry;
  }

  /**
   * Method addEntry.
   * @param name
   * @param sender
   * @param text
   */
  public final void addEntry(String name, String sender, String text) {
    ChatTab entry = find(name);
    // Reuses the first entry with this name, so repeated calls relabel one entry rather than
    // adding duplicates.
    if (entry == null) entry = addEntry(name);
    // addMessage appends a c3@ sender line followed by the c0-marked wrapped text.
    entry.addMessage(sender, text);
  }

  public final void setIndex(ChatTab entry) {
    // An unknown tab gives -1.
    index = items.indexOf(entry);
  }

  public final void moveToLast() {
    // An empty list gives -1.
    index = items.size() - constants13[0];
  }

  public final void previous() {
    index -= constants13[0];
    // Wraps below zero to the last entry. An empty list leaves index at -1.
    if (index < 0) index = items.size() - constants13[0];
  }

  public static void clears() {}

  static {
    Static.regClass(77);
    cinitclone();
  }

  public static void cinitclone() {
    initConstants();
  }

  private static void initConstants() {
    constants13 = new int[5];
    constants13[0] = " ".length();
    constants13[1] = "  ".length();
    constants13[2] = (8 ^ 0x6b) & ~(0xe2 ^ 0x81);
    constants13[3] = "   ".length();
    constants13[4] = 0x7d ^ 0x79;
  }
  
  public static boolean ready;
  
  public static boolean locked;
  
  public static boolean enabled;

  public static boolean active;
}
