/*
 * Wraps a Hashtable that callers fill with put and read with get, and defines equality against
 * that table.
 */
import java.util.Hashtable;

public final class Registry {

    public Hashtable table;

    public Registry() {
        table = new Hashtable();
    }

    static {
        Static.regClass(60);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Hashtable throws NullPointerException when the key or the value is null.
     */
    public final void put(Object key, Object value) {
        table.put(key, value);
    }

    /**
     * The registry itself, or a Map equal to the backing table.
     */
    public final boolean equals(Object obj) {
        // A second Registry is never equal unless it is this same object, because the table is
        // compared with the Registry itself, not with its table.
        return obj == this || table.equals(obj);
    }

    public final Object get(Object key) {
        return table.get(key);
    }

    public static void clears() {
    }
}
