/**
 * Builds a buff from a shared template picked by index, an offset, a shift and a value reduced by
 * integer division by the single stored divisor; class loading registers the class and sets that
 * divisor first.
 */
public final class Buff 
 
{
  public int quotient;
  public short shift;
  public int offset;
  private static int[] divisors;
  public BuffTemplate template;
  public static BuffTemplate[] templates;
  
  static
  {
    Static.regClass(58);
    cinitclone();
  }
  
  private static void initDivisors()
  {
    divisors = new int[1];
    // evaluates to 1000
    divisors[0] = ~0x5c16 & 0x5ffe;
  }
  
  public Buff(byte entryIndex, int offset, int value, short shift)
  {
    this.template = templates[entryIndex];
    this.offset = offset;
    this.quotient = (value / divisors[0]);
    this.shift = shift;
  }
  
  public static void cinitclone() 
  {
    initDivisors();
  }
  public static void clears()
  {
  }
}
