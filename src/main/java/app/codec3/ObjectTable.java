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
     * Hashtable throws NullPointerException on a null key or value.
     */
    public final void put(final Object key, final Object value) {
        this.map.put(key, value);
    }
    
    /**
     * Delegates to the backing map, so any Map with equal mappings matches.
     */
    public final boolean equals(final Object o) {
        return this.map.equals(o);
    }
    
    public final Object get(final Object key) {
        return this.map.get(key);
    }
    
    public static void cinitclone() {}
    
    public static void clears() {}
}
