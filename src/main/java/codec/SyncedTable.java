/*
 * Hashtable whose put and get take String keys as overloads, so Object-keyed calls reach the
 * inherited methods; remove and clear override theirs.
 */
package codec;

import java.util.Hashtable;

public final class SyncedTable extends Hashtable {

    static {
        Static.regClass(135);
        cinitclone();
    }

    public final synchronized Object put(String key, Object o) {
        return super.put(key, o);
    }

    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }

    public final synchronized void clear() {
        super.clear();
    }

    public final synchronized Object get(String key) {
        return super.get(key);
    }
}
