/*
 * Wraps Hashtable operations in synchronized final methods and passes 135 to Static.regClass on
 * class load.
 */
package app.codec2;

import java.util.Hashtable;

public final class SyncedTable extends Hashtable {
  // synchronized wrappers around the table methods
  public final synchronized Object put(String key, Object value) { return super.put(key, value); }
  public final synchronized Object remove(Object key) { return super.remove(key); }
  public final synchronized Object get(String key) { return super.get(key); }
  public final synchronized void clear() { super.clear(); }

  public static void clears() {}
  public static void cinitclone() {}

  static {
    Static.regClass(135);
    cinitclone();
  }
}
