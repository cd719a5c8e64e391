/*
 * Canvas that forwards key, pointer and paint events to a GameEngine, choosing an integer scale
 * factor from the display's pixel count and storing it in gameState.mode. Pointer coordinates are
 * divided by that factor, and when it exceeds 1 the reported width and height come from reduced
 * sizes computed in the constructor. setEngine must be called before any event or paint arrives,
 * since every handler dereferences the engine.
 */
import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameScreen
  extends Canvas
{
  public static GameScreen instance;
  
  private int screenHeight;
  
  private static int[] constants22;
  
  static
  {
    Static.regClass(89);
    
    cinitclone();
  }
  
  /**
   * Runs after the static block has filled constants22, so scale starts at 1.
   */
  private int scale = constants22[0];
  
  private GameEngine engine;
  
  private static boolean fullScreen;
  
  private int screenWidth;
  
  protected final void keyReleased(int keyCode)
  {
    this.engine.keyReleased(keyCode);
  }
  
  public final int getScreenHeight()
  {
    // Scale 1 means no reduced size was stored, so the live canvas height is used.
    if (this.scale == constants22[0]) {
      return getHeight();
    }
    return this.screenHeight;
  }
  
  public final void setEngine(GameEngine engine)
  {
    this.engine = engine;
  }
  
  protected final void pointerDragged(int x, int y)
  {
    // Integer division truncates: x = 7 at scale 3 becomes 2.
    x /= this.scale;
    y /= this.scale;
    this.engine.pointerDragged(x, y);
  }
  
  public static void cinitclone()
  {
    constants2();
    

    // Reads the table filled just above, so constants2 must run first; with entry 0 equal to 1
    // this is true.
    fullScreen = constants22[0] != 0;
  }
  
  public final int getScreenWidth()
  {
    if (this.scale == constants22[0]) {
      return getWidth();
    }
    return this.screenWidth;
  }
  
  private static void constants2()
  {
    // Entries 1 and 4 are pixel-count thresholds, entries 2 and 5 the scales used above each, and
    // entry 3 the margin added to reduced sizes.
    constants22 = new int[6];
    constants22[0] = 1;
    // 1920 x 1080 pixels
    constants22[1] = 2073600;
    constants22[2] = 4;
    constants22[3] = 2;
    // 480 x 320 pixels
    constants22[4] = 153600;
    constants22[5] = 3;
  }
  
  protected final void keyPressed(int keyCode)
  {
    this.engine.keyPressed(keyCode);
  }
  
  protected final void pointerPressed(int x, int y)
  {
    x /= this.scale;
    y /= this.scale;
    this.engine.pointerPressed(x, y);
  }
  
  public GameScreen()
  {
    setFullScreenMode(constants22[0] != 0);
    gameState.mode = constants22[0];
    // With fullScreen true the scale stays 1 and no reduced size is set.
    if (fullScreen) {
      return;
    }
    // pick a scale factor from the screen's pixel count
    if (getWidth() * getHeight() > constants22[1])
    {
      gameState.mode = this.scale = constants22[2];
      // Example: 2560x1440 has 3686400 pixels, above the first threshold, so scale 4 gives width
      // 2560/4 + 2 = 642.
      this.screenWidth = (getWidth() / this.scale + constants22[3]);
      this.screenHeight = (getHeight() / this.scale + constants22[3]);
    }
    else if (getWidth() * getHeight() > constants22[4])
    {
      gameState.mode = this.scale = constants22[5];
      this.screenWidth = (getWidth() / this.scale + constants22[3]);
      this.screenHeight = (getHeight() / this.scale + constants22[3]);
    }
    else
    {
      gameState.mode = this.scale = constants22[0];
    }
  }
  
  protected final void pointerReleased(int x, int y)
  {
    x /= this.scale;
    y /= this.scale;
    this.engine.pointerReleased(x, y);
  }
  
  protected final void paint(Graphics graphics)
  {
    this.engine.paint(graphics);
  }
  
  public static void clears() {}
}
