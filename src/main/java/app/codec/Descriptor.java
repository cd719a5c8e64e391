package app.codec;

public final class Descriptor
   {
   public Payload payload;
   public int index;
   public Tag tag;
   public boolean flag;
   public Extra extra;

   /**
    * Runs once when the class initializes; regClass is called before cinitclone.
    */
   static
      {
      Static.regClass(95);
      cinitclone();
      }

   // Value of the payload table entry selected by this descriptor's index.
   public final int getIndex() { return this.payload.table[this.index].value; }

   public static void cinitclone()
      {}
   public static void clears()
      {}
   }
