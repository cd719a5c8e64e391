package codec;

import java.util.Hashtable;

public final class TableCache
{
   public Hashtable entries = new Hashtable<>();
   
   /**
    * True when obj is this cache or a Map with the same entries, so another TableCache never
    * compares equal.
    */
   public final boolean equals(Object obj)
   {
      return obj == this || entries.equals(obj);
   }
   
   public final Object get(Object key)
   {
	   return entries.get(key);
   }

   public final void put(Object key, Object obj)
   {
      entries.put(key, obj);
   }
   
 
   public static void clears()
   {
   }

   public static void cinitclone()
   {
   }


   static
   {
      Static.regClass(60);
      cinitclone();
   }
}
