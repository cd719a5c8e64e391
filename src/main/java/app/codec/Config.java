/*
 * Mutable record of a header, three ints and a name, registered with Static at class load.
 */
package app.codec;

public final class Config
   {
   public Header header;
   public int index;
   public int length;
   public int count;
   /**
    * Starts empty rather than null, so string calls on name work before any assignment.
    */
   public String name = "";

   static
      {
      Static.regClass(2);
      cinitclone();
      }

   public static void cinitclone()
      {}
   public static void clears()
      {}
   }
