/*
 * Runnable that, when run, calls Dispatcher.dispatch with its stored index, then again with a null
 * Thread.
 */
package app.codec2;

/** Runs in a thread. */
public final class DispatchTask implements Runnable {
  private final int index;

  public final void run() {
    Dispatcher.dispatch(index);
    Dispatcher.dispatch((Thread) null);
  }

  DispatchTask(int index) {
    this.index = index;
  }

  static {
    Static.regClass(30);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
