/*
 * Holds one animated strip at a screen position and uses its state code to choose which sprite
 * sheet and cell size draw passes to SpriteManager. advance steps frame, and draw multiplies frame
 * by that state's cell size to get an offset. Every numeric code comes from the constants2 table,
 * which the static block fills before any instance can exist.
 */
package app.codec2;

public final class FrameStrip {

  private static int[] constants2;

  private int x;
  private int y;
  /**
   * Read from constants2, so it starts at 0; this works only because the static block has already
   * filled the table.
   */
  public int frame = constants2[5];
  private int tick;
  private int state;

  /**
   * state selects both the sheet in draw and the pace in advance; codes 0 to 5 are handled, and
   * any other value draws nothing and never animates.
   */
  public FrameStrip(int x, int y, int state) {
    this.tick = constants2[5];
    this.x = x;
    this.y = y;
    this.state = state;
  }

  public void draw(SpriteManager manager) {
    if (this.state == constants2[5]) {
      // State 0 uses cells of 3 and an offset of frame times 3 (frame 4 gives 12), drawn at x and
      // y unshifted.
      manager.draw(SpriteSheets.tinyFrames, FrameStrip.constants2[5], this.frame * FrameStrip.constants2[2], FrameStrip.constants2[2], FrameStrip.constants2[2], FrameStrip.constants2[5], this.x, this.y, FrameStrip.constants2[5]);
    } else if (this.state == constants2[0]) {
      manager.draw(SpriteSheets.largeFrames, FrameStrip.constants2[5], FrameStrip.constants2[6] * this.frame, FrameStrip.constants2[6], FrameStrip.constants2[6], FrameStrip.constants2[5], this.x, this.y, FrameStrip.constants2[7]);
    } else if (this.state == constants2[1]) {
      // States 2 to 5 draw shifted by 20 and 4 from x and y; state 2 mixes sizes 15 and 14, with
      // an offset of frame times 15.
      manager.draw(SpriteSheets.mediumFrames, FrameStrip.constants2[5], this.frame * FrameStrip.constants2[8], FrameStrip.constants2[9], FrameStrip.constants2[8], FrameStrip.constants2[5], this.x + FrameStrip.constants2[6], this.y + FrameStrip.constants2[3], FrameStrip.constants2[6]);
    } else if (this.state == constants2[2]) {
      // Shifting left by 3 multiplies by 8 to match the 8-sized cells, so frame 2 gives 16.
      manager.draw(SpriteSheets.smallFrames, FrameStrip.constants2[5], this.frame << FrameStrip.constants2[2], FrameStrip.constants2[10], FrameStrip.constants2[10], FrameStrip.constants2[5], this.x + FrameStrip.constants2[6], this.y + FrameStrip.constants2[3], FrameStrip.constants2[6]);
    } else if (this.state == constants2[3]) {
      manager.draw(SpriteSheets.smallFramesAlt, FrameStrip.constants2[5], this.frame << FrameStrip.constants2[2], FrameStrip.constants2[10], FrameStrip.constants2[10], FrameStrip.constants2[5], this.x + FrameStrip.constants2[6], this.y + FrameStrip.constants2[3], FrameStrip.constants2[6]);
    } else {
      if (this.state == constants2[4]) {
        manager.draw(SpriteSheets.mediumFramesAlt, FrameStrip.constants2[5], this.frame * FrameStrip.constants2[9], FrameStrip.constants2[9], FrameStrip.constants2[9], FrameStrip.constants2[5], this.x + FrameStrip.constants2[6], this.y + FrameStrip.constants2[3], FrameStrip.constants2[6]);
      }
    }

  }

  private static void initConstants() {
    // Entries 0 to 4 hold state codes 1 to 5 and entry 5 holds 0, so constants2[5] serves both as
    // state 0 and as the start value.
    constants2 = new int[11];
    constants2[0] = 1;
    constants2[1] = 2;
    constants2[2] = 3;
    constants2[3] = 4;
    constants2[4] = 5;
    constants2[5] = 0;
    constants2[6] = 20;
    constants2[7] = 33;
    constants2[8] = 15;
    constants2[9] = 14;
    constants2[10] = 8;
  }

  /**
   * State 0 steps frame on every call; states 1 to 5 count ticks and step frame only when tick
   * becomes even, so starting from tick 0 two calls give one frame.
   */
  public void advance() {
    if (this.state == constants2[0]) {
      ++this.tick;
      // frame advances on every second tick
      if (this.tick % constants2[1] == constants2[5]) {
        ++this.frame;
      }
      return;
    }
    if (this.state == constants2[5]) {
      ++this.frame;
      return;
    }
    if (this.state == constants2[1] || this.state == constants2[2] || this.state == constants2[3]
        || this.state == constants2[4]) {
      ++this.tick;
      if (this.tick
          % constants2[1] == constants2[5]) {
        ++this.frame;
      }
    }
  }

  public static void cinitclone() {
    initConstants();
  }

  public static void clears() {
  }

  static {
    Static.regClass(68);
    // Must run before any instance is built, because the field initializers and the constructor
    // read constants2.
    cinitclone();
  }
}
