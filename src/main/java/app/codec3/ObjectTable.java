/*
 * Wraps a Hashtable, passing put and get straight through to it.
 */
package app.codec3;

import java.util.Hashtable;

public final class ObjectTable
{
    public Hashtable map;
    
    static {
        Static.regClass(60);
        cinitclone();
    }
    
    public ObjectTable() {
        super();
        this.map = new Hashtable();
    }
    
    /**
     * Hashtable throws NullPointerException for a null key or value, and a repeated key replaces
     * the earlier value.
     */
    public final void put(final Object key, final Object value) {
        this.map.put(key, value);
    }
    
    /**
     * The table itself, or any Map with equal mappings.
     */
    public final boolean equals(final Object o) {
        return o == this || this.map.equals(o);
    }
    
    /**
     * Returns null when the key is absent.
     */
    public final Object get(final Object key) {
        return this.map.get(key);
    }
    
    public static void cinitclone() {}
    
    public static void clears() {}
}
