/*
 * Hashtable subclass whose put and get take String keys; put, remove, get and clear are each
 * synchronized on the table and pass straight to the Hashtable method.
 */
import java.util.Hashtable;

public final class SyncedTable
    extends Hashtable
{
    static
    {
        Static.regClass(135);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public final synchronized Object put
    (
        final String key,
        final Object value
    )
    {
        return super.put(key, value);
    }

    @Override
    public final synchronized Object remove(Object key)
    {
        return super.remove(key);
    }

    /**
     * Overloads rather than overrides Hashtable.get(Object), so a key typed as Object at the call
     * site reaches Hashtable.get directly.
     */
    public final synchronized Object get(String key)
    {
        return super.get(key);
    }

    @Override
    public final synchronized void clear()
    {
        super.clear();
    }

    public static void clears()
    {
    }
}
