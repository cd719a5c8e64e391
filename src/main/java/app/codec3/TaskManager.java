/*
 * Keeps one active entry that open, configure and prepare each replace with a new FlagEntry,
 * RangeEntry or EmptyEntry, and isActive reports whether one is set. Boolean results read an
 * index-based constants table that reset builds, so reset must run before any other method reads
 * it. start runs this object on a new thread at most once per running flag.
 */
package app.codec3;

public final class TaskManager
  implements Runnable
{
  // Lookup table of integer constants used throughout the class.
  private static int[] constants;
  
  private static void initConstants()
  {
    // Holds 39 slots, indexes 0 to 38; callers read by index, so moving a value changes every use.
    constants = new int[39];
    constants[0] = 0;
    constants[1] = 12;
    constants[2] = 64;
    constants[3] = 1;
    constants[4] = 6;
    constants[5] = 100;
    constants[6] = 16;
    constants[7] = 17;
    constants[8] = 10;
    constants[9] = 18;
    constants[10] = 9;
    constants[11] = 150000;
    constants[12] = 247500;
    constants[13] = 2;
    constants[14] = 408375;
    constants[15] = 3;
    constants[16] = 673819;
    constants[17] = 4;
    constants[18] = 1111801;
    constants[19] = 5;
    constants[20] = 2056832;
    constants[21] = 4010822;
    constants[22] = 7;
    constants[23] = 7420021;
    constants[24] = 8;
    constants[25] = 12243035;
    constants[26] = -1;
    constants[27] = 455;
    constants[28] = 456;
    constants[29] = 457;
    constants[30] = 24;
    constants[31] = 50;
    constants[32] = 37;
    constants[33] = 35;
    constants[34] = 22;
    constants[35] = 500;
    constants[36] = 257;
    constants[37] = 250;
    constants[38] = 19;
  }
  
  public final void open(boolean set, boolean flag)
  {
    flagEntry = new FlagEntry(set, flag);
    active = flagEntry;
  }
  
  public static void reset()
  {
    initConstants();
    pending = null;
    // Slot 0 holds 0, so enabled is false after each reset.
    enabled = (constants[0] != 0);
  }
  
  public final boolean isActive()
  {
    if (active != null) {
      // Slot 3 holds 1 and slot 0 holds 0, so this is true exactly when an entry is active.
      return constants[3] != 0;
    }
    return constants[0] != 0;
  }
  
  public final void configure(int setA, int valueB, int valueC, boolean flag)
  {
    rangeEntry = new RangeEntry(setA, valueB, valueC);
    
    // Set before publishing the entry as active, so active never exposes it with the flag still
    // unset.
    rangeEntry.flag = flag;
    
    active = rangeEntry;
  }
  
  // The new empty entry keeps the previously active one in a static field.
  public final void prepare()
  {
    // Must read active before it is replaced below, or the new entry would record itself as
    // previous.
    EmptyEntry.previous = active;
    emptyEntry = new EmptyEntry();
    active = emptyEntry;
  }
  
  // Starts the worker thread only once.
  public final void start()
  {
    if (running) {
      return;
    }
    // Slot 3 holds 1, so running becomes true before the thread starts and later calls return
    // early.
    running = (constants[3] != 0);
    thread = new Thread(this);
    thread.start();
  }
}
