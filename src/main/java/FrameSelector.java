public final class FrameSelector
{
  public byte mode;
  public int x;
  public int y;
  public int offset;
  public int index;
  public static Frame defaultFrame;
  
  private static int[] constants;
  
  public FrameSelector(int x, int y)
  {
    mode = (byte)constants[0];
    offset = constants[0];
    this.x = x;
    this.y = y;
    // keep the last registered frame whose tag matches
    for(int i = constants[0]; i < Stage.frames.size(); i++)
    {
      Frame f = (Frame)Stage.frames.elementAt(i);
      if(f.tag == constants[4])
      {
        // defaultFrame is static, so each new selector overwrites it for all instances; when no
        // frame matches, the earlier value stays.
        defaultFrame = f;
      }
    }
  }

  /**
   * Bounds are inclusive (the screen over the map: GameScr draws a map point at cmx + x), and the
   * bottom edge reaches constants[1] past the screen's.
   */
  public final boolean isVisible()
  {
    if(x < -GameScr.cmx)
    {
      return constants[0] != 0;
    }
    if(x > (-GameScr.cmx + Game.screenWidth))
    {
      return constants[0] != 0;
    }
    if(y < -GameScr.cmy)
    {
      return constants[0] != 0;
    }
    if(y > (-GameScr.cmy + Game.screenHeight + constants[1]))
    {
      return constants[0] != 0;
    }
    if(defaultFrame != null)
    {
      // A selected frame with this key gives the same result as an out-of-bounds point.
      if(defaultFrame.key == constants[2])
      {
        return constants[0] != 0;
      }
    }
    return constants[3] != 0;
  }

  static
  {
    Static.regClass(33);
    // Constructors and isVisible() index constants, so they must be filled during class
    // initialization.
    cinitclone();
  }
  
  private static void initConstants()
  {
    constants = new int[5];
    /* 0 */
    constants[0] = ((2 ^ 104) ^ (9 ^ 108)) 
                   & ((209 ^ 194) ^ (136 ^ 148) ^ -" ".length());
    /* 30 */
    constants[1] = (73 ^ 41)  ^ (56 ^ 70);
    /* 8 */
    constants[2] = 191 ^ 183;
    /* 1 */
    constants[3] = " ".length();
    /* 202 */
    constants[4] = (167 ^ 154) + 
      (124 + 138 - 122 + 48) -(152 + 42 - 189 + 188) + (133 + 83 - 148 + 78);
  }
  
  public static void cinitclone()
  {
    initConstants();
  }

  public static void clears()
  {
  }
}
