public final class ItemTemplateTable{
	public static LookupTable table;
	static {
		Static.regClass(5);
		cinitclone();
	}
  /**
   * Calling this again replaces the table with a new empty one, dropping every stored box.
   */
  public static void cinitclone() {
    table = new LookupTable();
  }
  public static ShortBox box(short key) {
    return (ShortBox)table.find(Short.valueOf(key));
  }
  public static short  unbox(short  key) {
    return box(key).value;
  }
  		public static void store(ShortBox ill){
    		// Boxes are keyed by their index, so box(key) finds one only when key equals
    		// ill.index.
    		table.put(Short.valueOf(ill.index),ill);
  		}
	public static void clears() {
		
		
		}
	}
