public final class TableRef
 {
	static {
		Static.regClass(95);
		cinitclone();
	}
	public static void cinitclone() {
	}

	public static void clears() {
	}
 public  int index;
 public  Holder first;
 /**
  * Needs first set and index inside first.entries, or this throws.
  */
 public final int resolve() {
	 return first.entries[index].value;
 }
 public  boolean flag ;

 public  EntryRef second;
 public  EntryData third;
 }
