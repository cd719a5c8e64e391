package app.codec;

//============================================================================
// Item Pool
//============================================================================
// Scheduled task entry with execution state
public final class Pool extends Registry {
  private Task task;       // Task definition taken from the catalog
  private Actor actor;     // Actor whose position the entry follows, or null
  private int index;       // Second base coordinate
  private int count;      // First base coordinate
  private short priority;     // Remaining passes through the task frames
  private int tick; // Current frame within the task
  private int index2Unused;
  private long deadline;      // Expiry time (absolute ms), 0 when limited by passes
  private int slot;      // Multiplier for frame offsets, also selects the dispatch mode

  private static int[] constants;
  /**
   * Fills the table read by every constructor and method, so it must run, via the static block,
   * before any Pool is built.
   */
  static private void initConstants() {constants = new int[7]; constants[0] = 1000; constants[1] = " ".length(); constants[2] = (43 + 12 - 40 + 121 ^ 3 + 20 - -1 + 134) & (0x39 ^ 0x49 ^ (0x19 ^ 0x7f) ^ -" ".length()); constants[3] = 0x63 ^ 0x1b; constants[4] = 0xb6 ^ 0xbd; constants[5] = "  ".length(); constants[6] = "   ".length();}
  static {Static.regClass(26);
  cinitclone();
  }
static public void schedule(int itemId, int count, int index, int priority, byte slot) {
        Pool entry = new Pool();
        entry.task = Catalog.items[itemId];
        entry.count = count;
        entry.index = index;
        entry.priority = (short) priority;
        entry.slot = slot;
        Registry.pending.addElement(entry);
    }

    public Pool() { //constructor
        // Initialize Pool fields
        this.slot = constants[1];
        this.priority =  (short)constants[2];
        this.deadline = 0;
    }
    public static void cinitclone(){
        initConstants();
        }
    static public void scheduleAt(int itemId, Actor actor,  int seconds) {
        Pool entry = new Pool();
        entry.task = Catalog.items[itemId];
        entry.actor = actor;
        // Seconds become milliseconds, so 5 seconds yields now plus 5000.
        entry.deadline = System.currentTimeMillis() + seconds *  constants[0];
        Registry.pending.addElement(entry);
    }

    static public void scheduleWith(int itemId, Actor actor,  int priority) {
        Pool entry = new Pool();
        entry.task = Catalog.items[itemId];
        entry.actor = actor;
        entry.priority = (short) priority;
        Registry.pending.addElement(entry);
    }

    static public void scheduleFull(int itemId, int count, int index, int priority){
        Pool entry = new Pool();
        entry.task = Catalog.items[itemId];
        entry.count = count;
        entry.index = index;
        entry.priority = (short)priority;
        Registry.pending.addElement(entry);
    }

    public final void run(Context context) {
        // An attached actor overrides the stored base coordinates on every run, so values given at
        // scheduling are ignored.
        if (actor != null) {
            count = this.actor.x;
            index = this.actor.y;
        }

        // Only the horizontal offset is scaled by slot; with the default slot of 1 a dx of 3 stays
        // 3, with slot 2 it becomes 6.
        int x = count + task.frames[tick].dx * slot;
        int y = index + task.frames[tick].dy;
        // A frame that fails the check is skipped, but tick() still advances past it.
        if (Game.check(x, y)) {
            Dispatcher.dispatch(context, task.frames[tick].id, x, y, (slot == constants[1] ? constants[2] : constants[5]), constants[6]);
        }

    }

    public final void tick() {
        // Timed entry: advance the frame until the deadline passes
        if (this.deadline != 0) {
            // Timed entries cycle frames indefinitely; priority has no effect until the deadline
            // passes.
            tick += constants[1];

            if(tick >= task.frames.length){tick = constants[2];}

            // Check if deadline reached
            if (System.currentTimeMillis() - this.deadline > 0) {
                // Clear the game flag when this kind of task ends

                if (this.task.count == constants[3]) {
                    // Both ending paths clear the flag only for this one task count.
                    Game.flag = (constants[2] != 0);
                }
                // Remove from schedule
                Registry.pending.removeElement(this);
            }
        } else {
            // Counted entry: each full pass through the frames uses up one
            tick += constants[1];
            // Check if the last frame was passed

            if(tick >= task.frames.length){
                // At least one pass always runs: a priority of 0 or less still ends the entry
                // after the first pass.
                priority -= constants[1];
                if (priority <= 0) {
                    // Clear the game flag when this kind of task ends
                    if (this.task.count==constants[3]) {
                        Game.flag =(constants[2] != 0);
                    }
                    // Remove from schedule
                    Registry.pending.removeElement(this);
                }else{
                    tick = constants[2];
                }
            }

        }



        // Periodically drop entries attached to an actor that is neither current nor excluded
        if (Game.ticks % constants[4] ==0 && actor!=null && actor != Actor.current()) {
            if (!Catalog.excluded.contains(this.actor)) {
                Registry.pending.removeElement(this);
            }

        }
    }

    static public void clears() {}
}
