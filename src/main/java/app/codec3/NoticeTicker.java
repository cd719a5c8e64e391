/*
 * Runs one scrolling notice ticker held entirely in static state. addNotice either absorbs
 * incoming text into the shown or last queued Token, or appends a new Token to a size-capped
 * Vector. advance is called once per tick and moves a state machine through these steps: slide the
 * current token in toward left, hold it, scroll it out past left, pause, then take the next queued
 * token. draw paints the current text at x. The static initializer runs cinitclone so that
 * constants31 and queue exist before any other call.
 */
package app.codec3;

import java.util.Vector;

/**
 * Static holder for one message ticker. addNotice queues or merges text, advance steps a state machine
 * one tick at a time, and draw paints the current token. All fields are static, so the class keeps
 * a single ticker.
 */
public final class NoticeTicker
{
  /**
   * Token being shown, or null when idle; draw paints nothing while it is null.
   */
  private static Token current = null;
  private static Vector queue;
  /**
   * Horizontal position of the current text; advance moves it and draw passes it to drawString.
   */
  private static int x = 0;
  /**
   * Target x for sliding in, and the boundary the text's right edge must pass when scrolling out.
   */
  private static int left = 0;
  /**
   * Cached pixel width of current.text, recomputed whenever that text changes so the scroll-out
   * end test stays accurate.
   */
  private static int textWidth = 0;
  /**
   * Reset on every state change; it counts characters in the hold state and ticks in the pause
   * state.
   */
  private static int ticks = 0;
  private static int state = 0;
  public static int height = 0;
  /**
   * Every threshold, step and state value comes from this array, so it must be filled before
   * addNotice, advance or draw run.
   */
  private static int[] constants31;
  static {Static.regClass(7); cinitclone(); }

  public NoticeTicker()
  {
    super();
  }

  /**
   * A repeated call swaps in an empty queue but leaves current, x and ticks unchanged.
   */
  public static void cinitclone()
  {
    initConstants();
    queue = new Vector();
    state = constants31[8];
    left = constants31[5];
    height = constants31[9];
  }

  public static void addNotice(final java.lang.String text, final int mode, final TokenSink sink)
  {
    boolean flag;

    // A notice equal to the shown or last queued text is dropped.
    if (current != null && current.text != null && text.equals(current.text))
      flag = true;
    else if (queue.size() > 0 && text.equals(((Token)queue.lastElement()).text))
      flag = true;
    else if (text.length() >= constants31[1])
    {
      if (current != null && current.text != null && state < constants31[2] && current.text.length() >=
            constants31[1] && text.substring(constants31[3], constants31[1]).
                       equals(current.text
                                  .substring(constants31[3],
               constants31[1])))
      {
        int i;

        // skip the common prefix after the first 8 characters
        for (i = constants31[4]; i<text.length() && i<current.text.
             length() && text.charAt(i)==current.text.charAt(i); i++)
        {
          ;
        }

        // If text ends inside the shared part, i stops at text.length(), s is empty, and only ", "
        // is appended.
        final String s = text.substring(i, text.length());
        final Token candidate;

        (candidate = current).text = String.valueOf((new StringBuilder(String.valueOf(
          candidate.text))).append(", ").append(s));
        // The text grew, so the width is remeasured.
        textWidth = candidate.renderer.stringWidth(candidate.text);

        // left and ticks go back to their starting values so the lengthened text is laid out
        // again.
        left = constants31[5];
        ticks = constants31[3];
        flag = true;
      }
      else
      {
        final String s1;

        // The same prefix test is tried against the newest queued token; s1 is assigned inside the
        // condition.
        if (queue.size() > 0 && (s1 = ((Token)queue.lastElement()).text).
           length() >= constants31[1] &&
           text.substring(constants31[3],
             constants31[1]).equals(s1.substring(constants31[3], constants31[1])))
        {
          int j;

          for (j = constants31[4]; j<text.length()
                                   && j<s1.length()
                                   && text.charAt(j)==s1.charAt(j); j++)
          {
            ;
          }

          final String s3 = text.substring(j, text.length());

          ((Token)queue.lastElement()).text = String.valueOf(new StringBuffer(String.valueOf(s1)).append(", ").append(s3));

          flag = true;
        }
        else
          flag = false;
      }
    }
    else
      flag = false;

    if (!flag)
    {
      // At this one screen width the slide-in target becomes constants31[0] for later tokens.
      if (GameScreen.width == constants31[6])
        left = constants31[0];

      // The size is checked before adding, so the queue can reach constants31[7] + 1 entries.
      if (queue.size() > constants31[7])
      {
        // drop the oldest queued token when the queue is full
        queue.removeElementAt(constants31[3]);
      }

      //add to queue new token
      queue.
      addElement(new Token(text,
                   sink, mode));
    }
  }

  // Advances the ticker animation by one step.
  public static void advance()
  {
    if (GameScreen.plainBackground)
    {
      height = constants31[10];
    }

    if (state == 0)
    {
      // x moves a fraction, 1/constants31[2], of its remaining distance to left on each
      // call.
      if ((x += (left - x)/constants31[2]) - left < constants31[2])
      {
        x = left + constants31[5];
        state = constants31[5];
        ticks = constants31[3];
        return;
      }
    }
    else if (state == constants31[5])
    {
      // The hold lasts one tick per character, so longer notices stay longer.
      if (++ticks > current.text.length())
      {
        state = constants31[2];
        ticks = constants31[3];
        return;
      }
    }
    else if (state == constants31[2])
    {
      // Near the right margin the text steps by constants31[12] per tick, otherwise by
      // constants31[5].
      if (x + textWidth < left + GameScreen.width - constants31[11])
        x-=constants31[12];
      else
        x-=constants31[5];

      if((x + textWidth)<left)
        {
          state = constants31[13];
          ticks = constants31[3];
          return;
        }
    }
    else if (state == constants31[13])
    {
      if (++ticks > constants31[7])
      {
        state = constants31[8];
        ticks = constants31[3];
        return;
      }
    }
    else if (state == constants31[8])
    {
      if (queue.size() > 0)
      {
        final Token next = (Token)queue.firstElement();
        queue.removeElementAt(constants31[3]);
        // A duplicate is discarded while the state stays at fetch, so the next call tries the
        // following token.
        if (current != null && next.text.equals(current.text))
        {
          return;
        }
        // The new token starts at the right screen edge and re-enters the slide-in state.
        current = next;
        textWidth = next.renderer.stringWidth(current.text);
        ticks = constants31[3];
        state = constants31[3];
        x = GameScreen.width;
        return;
      }
      // With the queue empty the state is unchanged, so each call polls again.
      current = null;
      if (GameScreen.plainBackground)
      {
        height = constants31[3];
      }
    }
  }

  public static void draw(final GameGraphics graphics)
  {
    final boolean active = GameScreen.active;
    final int width = GameScreen.width;

    if (current != null)
    {
      graphics.setClip(constants31[3], constants31[3], GameScreen.width, GameScreen.height);
      if (!GameScreen.plainBackground)
      {
        FrameRenderer.drawFrame(constants31[14], constants31[15], width + constants31[7], height + constants31[1], graphics);
      }
      else
      {
        graphics.setColor(constants31[3]);
        graphics.fillRect(constants31[3], constants31[3], width, height);
      }
      // The narrower clip keeps scrolling text inside the ticker band.
      graphics.setClip(constants31[3], constants31[3], width, height + constants31[8]);
      current.renderer.drawString(graphics, current.text, x, constants31[8], constants31[3]);
    }
  }

  private static void initConstants()
  {
    constants31 = new int[16];
    constants31[0] = " ".length();
    constants31[1] = 0x47 ^ 0x4f;
    constants31[2] = "   ".length();
    constants31[3] = (0xf7 ^ 0xb4) & ~(0x50 ^ 0x13);
    constants31[4] = 0x86 ^ 0x81;
    constants31[5] = "  ".length();
    constants31[6] = 82 + 103 - 146 + 89;
    constants31[7] = 8 ^ 0x50 ^ (0xcc ^ 0x9e);
    constants31[8] = 0x17 ^ 0xe ^ (0x35 ^ 0x29);
    constants31[9] = 0x88 ^ 0x87;
    constants31[10]= 43 + 45 - 31 + 112 ^ 121 + 79 - 26 + 15;
    constants31[11]= 18 + 151 - 44 + 35;
    constants31[12]= "   ".length() ^ (0x8a ^ 0x8f);
    constants31[13]= 0x48 ^ 0x69 ^ (0x72 ^ 0x57);
    constants31[14]= -(0x3b ^ 0x3d);
    constants31[15]= -(33 + 145 - 44 + 45 ^ 71 + 136 - 60 + 36);
  }

  public static void clears()
  {
  }

}
