/*
 * Task that dispatches one key built at class load, then resets the session and updates
 * Session.current.
 */
package codec;

public final class KeyTable
  extends BaseTask
{
  public static int offset;
  private static int[] keys;

  static
  {
    Static.regClass(21);
    cinitclone();
  }
  
  public final void run()
  {
    Dispatcher.dispatch(keys[0]);
    Session.reset();
    Session.current.update();
  }
  
  public static void cinitclone() {
    initKeys();
  }
  
  private static void initKeys()
  {
    keys = new int[1];
    // evaluates to 0
    keys[0] = (0x2C ^ 0x36) & ~(0xAD ^ 0xB7);
  }

  public static void clears() {
  }
}
