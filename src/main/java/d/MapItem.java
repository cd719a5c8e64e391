/*
 * MapItem holds an id, a pairTable pair reference, and index, bound and shift values. The
 * constructors seed these values, and setShifts later recomputes both shifts from new lowest and
 * highest values against the stored indexC and lowBits.
 */
package d;

public final class MapItem
{

   public MapItem(short id, short px, int a, int b, int c, int shiftCount)
   {
      wideBits = 0;
      countA = id;
      pairRef = pairTable.setPair(px);
      indexC = c;
      lowBits = b;
      valueD = c;
      countB = shiftCount;
      
      // Arithmetic right shift by constants[0]: c = 20, a = 4 gives 4, and a negative difference
      // rounds down, so c = 1, a = 4 gives -1.
      shiftC = (c - a) >>constants[0];
      shiftB = constants[2];
   }

   
   public MapItem(short id, short aPx, int c, int shiftCount)
   {
      wideBits = 0;
      countA = id;
      pairRef = pairTable.setPair(aPx);
      valueD = c; indexC = c;
      countB = shiftCount;
      lowBits = shiftCount;
      
      // This constructor leaves shiftB and shiftC at 0.
      tagByte = (byte) constants[3];
   }
   
   
   public final void setShifts(int lowest, int highest)
   {
      valueD = lowest;
      countB = highest;

      shiftC = (lowest - indexC) >>constants[0];
      // The base here is lowBits, not indexC.
      shiftB = (highest - lowBits) >>constants[0];

      tagByte = (byte) (constants[0]);
   }

   /**
    * Reads constants at construction, which works because the static block has already filled the
    * array.
    */
   public boolean flagSet = (constants[1] != 0);
   public int shiftB;
   public int countA;
   public int lowBits;
   public int valueD;
   public int countB;
   public int shiftC;
   public holder holder;
   public pairRef pairRef;
   public long wideBits;
   public byte tagByte;
   public int indexC;

   public static void clears()
   {
   }
   
   // Small integer constants: 2, 0, 5, 1
   private static int[] constants;
   
   /**
    * Fills constants before any constructor or setShifts call can read it.
    */
   static
   {
      Static.regClass(78);
      cinitclone();
   }
   
   private static void initConstants()
   {
      constants = new int[4];
      constants[0] = "  ".length();
      constants[1] = (0x8c ^ 0x96) & ~(0x23 ^ 0x39);
      constants[2] = 0x81 ^ 0x84;
      constants[3] = " ".length();
   }

   public static void cinitclone()
   {
      initConstants();
   }
}
