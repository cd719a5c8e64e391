public final class ItemTemplateTable{
	public static LookupTable table;
	static {
		Static.regClass(5);
		cinitclone();
	}
  /**
   * Calling this again replaces the table with a new empty one, dropping every stored entry.
   */
  public static void cinitclone() {
    table = new LookupTable();
  }
  public static ShortBox get(short key) {
    // The key is boxed as Short, as add does. The cast holds because add stores only ShortBox
    // values.
    return (ShortBox)table.find(Short.valueOf(key));
  }
  public static short  getValue(short  key) {
    return get(key).value;
  }
  		public static void add(ShortBox entry){
    		// Entries are keyed by their index, so get(key) finds one only when key equals
    		// entry.index.
    		table.put(Short.valueOf(entry.index),entry);
  		}
	public static void clears() {
		
		
		}
	}
