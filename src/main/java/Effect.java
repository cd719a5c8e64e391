//============================================================================
// Effect
//============================================================================
// A server-triggered animated effect: at x,y or following a character, for a number of passes or seconds
public final class Effect extends EffectBase {
  private EffectTemplate template;       // Effect template taken from EffectTemplate.templates
  private Char actor;     // Character whose position the effect follows, or null
  private int y;       // y
  private int x;      // x
  private short passes;     // Remaining passes through the template frames
  private int frame; // Current frame within the template
  private int index2Unused;
  private long deadline;      // Expiry time (absolute ms), 0 when limited by passes
  private int slot;      // Multiplier for frame offsets, also selects the drawing transform

  private static int[] constants;
  /**
   * Fills the table read by every constructor and method, so it must run, via the static block,
   * before any Effect is built.
   */
  static private void initConstants() {constants = new int[7]; constants[0] = 1000; constants[1] = " ".length(); constants[2] = (43 + 12 - 40 + 121 ^ 3 + 20 - -1 + 134) & (0x39 ^ 0x49 ^ (0x19 ^ 0x7f) ^ -" ".length()); constants[3] = 0x63 ^ 0x1b; constants[4] = 0xb6 ^ 0xbd; constants[5] = "  ".length(); constants[6] = "   ".length();}
  static {Static.regClass(26);
  cinitclone();
  }
static public void schedule(int itemId, int x, int y, int passes, byte slot) {
        Effect entry = new Effect();
        entry.template = EffectTemplate.templates[itemId];
        entry.x = x;
        entry.y = y;
        entry.passes = (short) passes;
        entry.slot = slot;
        EffectBase.first.addElement(entry);
    }

    public Effect() { //constructor
        // Initialize Effect fields
        this.slot = constants[1];
        this.passes =  (short)constants[2];
        this.deadline = 0;
    }
    public static void cinitclone(){
        initConstants();
        }
    static public void scheduleAt(int itemId, Char actor,  int seconds) {
        Effect entry = new Effect();
        entry.template = EffectTemplate.templates[itemId];
        entry.actor = actor;
        // Seconds become milliseconds, so 5 seconds yields now plus 5000.
        entry.deadline = System.currentTimeMillis() + seconds *  constants[0];
        EffectBase.first.addElement(entry);
    }

    static public void scheduleWith(int itemId, Char actor,  int passes) {
        Effect entry = new Effect();
        entry.template = EffectTemplate.templates[itemId];
        entry.actor = actor;
        entry.passes = (short) passes;
        EffectBase.first.addElement(entry);
    }

    static public void scheduleFull(int itemId, int x, int y, int passes){
        Effect entry = new Effect();
        entry.template = EffectTemplate.templates[itemId];
        entry.x = x;
        entry.y = y;
        entry.passes = (short)passes;
        EffectBase.first.addElement(entry);
    }

    public final void paint(ScaledGraphics g) {
        // An attached actor overrides the stored base coordinates on every run, so values given at
        // scheduling are ignored.
        if (actor != null) {
            this.x = this.actor.x;
            this.y = this.actor.y;
        }

        // Only the horizontal offset is scaled by slot; with the default slot of 1 a dx of 3 stays
        // 3, with slot 2 it becomes 6.
        int x = this.x + template.frames[frame].dx * slot;
        int y = this.y + template.frames[frame].dy;
        // A frame that fails the check is skipped, but update() still advances past it.
        if (GameScr.isVisible(x, y)) {
            GameScr.drawIcon(g, template.frames[frame].image, x, y, (slot == constants[1] ? constants[2] : constants[5]), constants[6]);
        }

    }

    public final void update() {
        // Timed entry: advance the frame until the deadline passes
        if (this.deadline != 0) {
            // Timed entries cycle frames indefinitely; the pass count has no effect until the
            // deadline passes.
            frame += constants[1];

            if(frame >= template.frames.length){frame = constants[2];}

            // Check if deadline reached
            if (System.currentTimeMillis() - this.deadline > 0) {
                // Clear the game flag when this kind of task ends

                if (this.template.id == constants[3]) {
                    // Both ending paths clear the flag only for this one task count.
                    GameScr.effectActive = (constants[2] != 0);
                }
                // Remove from schedule
                EffectBase.first.removeElement(this);
            }
        } else {
            // Counted entry: each full pass through the frames uses up one
            frame += constants[1];
            // Check if the last frame was passed

            if(frame >= template.frames.length){
                // At least one pass always runs: a pass count of 0 or less still ends the entry
                // after the first pass.
                passes -= constants[1];
                if (passes <= 0) {
                    // Clear the game flag when this kind of task ends
                    if (this.template.id==constants[3]) {
                        GameScr.effectActive =(constants[2] != 0);
                    }
                    // Remove from schedule
                    EffectBase.first.removeElement(this);
                }else{
                    frame = constants[2];
                }
            }

        }



        // Periodically drop effects following a character that is neither mine nor still in the zone
        if (Game.ticks % constants[4] ==0 && actor!=null && actor != Char.myChar()) {
            if (!GameScr.chars.contains(this.actor)) {
                EffectBase.first.removeElement(this);
            }

        }
    }

    static public void clears() {}
}
