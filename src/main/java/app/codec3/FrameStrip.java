package app.codec3;

public final class FrameStrip {

  /** Table of small integer constants, filled once in the static initializer. */
  private static int[] constants2;

  private int x;

  private int y;

  /** Step counter; every second step advances {@link #frame}. */
  private int count;

  /**
   * Reads constants2, so the static block must fill the table before any instance exists;
   * constants2[5] is 0, so frame starts at 0.
   */
  public int frame = constants2[5];

  /** Selects the key and sizes passed to the target. */
  private int type;

  static {
    Static.regClass(68);
    // Must run inside the static block, because the field initializer of frame and every method
    // index constants2, which is null until this call.
    cinitclone();
  }

  private static void initConstants() {
    constants2 = new int[11];

    constants2[0] = " ".length();

    constants2[1] = "  ".length();

    constants2[2] = "   ".length();

    constants2[3] = 29 ^ 25;

    constants2[4] = 154 ^ 159;

    // 30^12 and 11^25 are both 18, so this is 18 & ~18 = 0.
    constants2[5] = (30 ^ 12) & ~(11 ^ 25);

    constants2[6] = 51 ^ 39;

    constants2[7] = 35 ^ 72 ^ (90 ^ 16);

    constants2[8] = 166 ^ 169;

    constants2[9] = 150 ^ 152;

    constants2[10] = 206 ^ 198;
  }

  /**
   * Nothing bounds frame, so the third argument keeps growing as advance runs. For example, type 0
   * with frame 4 passes 12.
   */
  public final void draw(final Target target) {
    // The third argument is frame times 3, 20, 15, 8, 8 or 14 for type 0 to 5; any other type
    // calls nothing.
    if (type == 0) {
      target.run(Keys.KEY_8,
              constants2[5],
              frame * constants2[2], constants2[2],
              constants2[2], constants2[5],
              x, y, constants2[5]);
    } else if (type == constants2[0]) {
      target.run(Keys.KEY_9,
              constants2[5],
              frame * constants2[6], constants2[6],
              constants2[6], constants2[5],
              x, y, constants2[7]);
    } else if (type == constants2[1]) {
      target.run(Keys.KEY_6,
              constants2[5],
              frame * constants2[8], constants2[9],
              constants2[8], constants2[5],
              x + constants2[6], y + constants2[3],
              constants2[6]);
    } else if (type == constants2[2]) {
      // frame << 3 is frame * 8, so frame 5 gives 40.
      target.run(Keys.KEY,
              constants2[5],
              frame << constants2[2], constants2[10],
              constants2[10], constants2[5],
              x + constants2[6], y + constants2[3],
              constants2[6]);
    } else if (type == constants2[3]) {
      target.run(Keys.KEY_2,
              constants2[5],
              frame << constants2[2], constants2[10],
              constants2[10], constants2[5],
              x + constants2[6], y + constants2[3],
              constants2[6]);
    } else if (type == constants2[4]) {
      target.run(Keys.KEY_4,
              constants2[5],
              frame * constants2[9], constants2[9],
              constants2[9], constants2[5],
              x + constants2[6], y + constants2[3],
              constants2[6]);
    }
  }

  /** Advances the counters by one step. */
  public final void advance() {
    // type 1 to 5 raise frame on every second step and type 0 on every step; other values change
    // nothing.
    if (type == constants2[0]) {
      count += constants2[0];

      if (count % constants2[1] == 0) {
        frame += constants2[0];
      }
    } else if (type == 0) {
      // Type 0 never touches count, so count stays 0 for it.
      frame += constants2[0];
    } else if (type == constants2[1] || type == constants2[2]
            || type == constants2[3] || type == constants2[4]) {
      count += constants2[0];

      if (count % constants2[1] == 0) {
        frame += constants2[0];
      }
    }
  }

  /**
   * type is not checked. An unknown type makes draw and advance do nothing.
   */
  public FrameStrip(final int x, final int y, final int type) {
    super();
    // count starts at 0, so with type 1 to 5 the first step leaves frame unchanged and the second
    // raises it.
    this.count = constants2[5];
    this.x = x;
    this.y = y;
    this.type = type;
  }

  public static void cinitclone() {
    initConstants();
  }

  public static void clears() {
  }
}
