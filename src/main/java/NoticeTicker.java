/** The server-notice ticker at the top of the screen: one notice at a time slides in, holds, scrolls out. */
public final class NoticeTicker
{

    /**
     * Static block
     */
    static
    {
        Static.regClass(7);
        // Field setup runs when the class is first used, so constants is filled before
        // addFragment, process or render read from it.
        cinitclone();
    }

    public static int y;

    /**
     * Table filled by initConstants; the other methods take their numeric values from it by index,
     * so it must exist before any of them runs.
     */
    private static int   constants[];
    private static int   textWidth;
    /**
     * Left edge that sliding text eases toward; set in cinitclone and changed by addFragment when
     * the screen width equals constants[6].
     */
    private static int   left;
    private static int   ticks;
    private static int   x;
    /**
     * Phase of the state machine in process, compared only against values read from constants.
     */
    private static int   state;
    private static InfoLine         current;
    /**
     * Pending InfoLine objects, oldest first; process takes from the front and addFragment appends
     * at the back.
     */
    private static java.util.Vector  queue;
    /** The game screen's plain layout: the ticker sits on a black strip instead of a frame. */
    public static boolean plain;

    public static void clears()
    {
    }

    public static void cinitclone()
    {
        initConstants();
        queue = new java.util.Vector();
        state = constants[8];
        left = constants[5];
        y = constants[9];
    }

    public static void addFragment (String s,int holdTicks,TextFont font)
    {
        // The flag becomes constants[0] when the fragment repeats, or is merged into, a shown or
        // queued line, and then nothing is queued.
        int flag = constants[3];
        // An exact repeat of the shown text or of the last queued text is dropped.
        if (current != null && current.text != null && s.equals(current.text))
        {
            flag = constants[0];
        }
        else if (queue.size() > 0 && s.equals(((InfoLine)queue.lastElement()).text))
        {
            flag = constants[0];
        }
        else
        if (s.length() >= constants[1])
        {
            // Fragments sharing the first eight characters are joined instead of queued
            if (current != null && current.text != null && state < constants[2] && current.text.length() >= constants[1] && s.substring(constants[3], constants[1]).equals(current.text.substring(constants[3], constants[1])))
            {
                int k;
                String suffix;
                // k stops at the first index where the two texts differ, so only the differing
                // tail of s is appended after a comma.
                for (k = constants[4]; k < s.length() && k < current.text.length(); k++)
                {
                    if (s.charAt(k) != current.text.charAt(k))
                    {
                        break;
                    }
                }

                suffix = s.substring(k, s.length());
                current.text = new StringBuilder(String.valueOf(current.text)).append(", ").append(suffix).toString();
                // The width is measured again because the text grew, and the hold restarts from
                // zero ticks so the merged line stays up for a full hold.
                textWidth = current.font.stringWidth(current.text);
                state = constants[5];
                ticks = constants[3];
                flag = constants[0];
            }
            else
            if (queue.size() > 0)
            {
                String lastName = ((InfoLine)queue.lastElement()).text;
                // The same prefix merge applies to the last queued line; its width is measured
                // later, when process takes it.
                if (lastName.length() >= constants[1] && s.substring(constants[3], constants[1]).equals(lastName.substring(constants[3], constants[1])))
                {
                    int l;
                    for (l = constants[4]; l < s.length() && l < lastName.length(); l++)
                    {
                        if (s.charAt(l) != lastName.charAt(l))
                        {
                            break;
                        }
                    }

                    String suffix = s.substring(l, s.length());
                    ((InfoLine)queue.lastElement()).text = new StringBuffer(String.valueOf(lastName)).append(", ").append(suffix).toString();
                    flag = constants[0];
                }
            }
        }
        if (flag != 0)
        {
            return;
        }
        if (Game.screenWidth == constants[6])
        {
            left = constants[0];
        }
        // The queue is capped: once it holds more than constants[7] items, the oldest is discarded
        // before the new one is appended.
        if (queue.size() > constants[7])
        {
            queue.removeElementAt(constants[3]);
        }
        queue.addElement(new InfoLine(s, font, holdTicks));
    }

    // States: 0 slides the text in, 2 holds it, 3 scrolls it out, 4 waits, 5 takes the next fragment
    public static void process()
    {
        // The plain layout forces the strip to its own height while notices run.
        if (plain)
        {
            y = constants[10];
        }
        if (state == 0)
        {
            // x moves a third of its remaining distance each tick, truncated toward zero; with
            // left at 2 and x at 240, x becomes 240 + (-238 / 3) = 161.
            if ((x += (left - x) / constants[2]) - left < constants[2])
            {
                // Once x is within 3 of left, it snaps to left + 2 and the hold begins.
                x = left + constants[5];
                state = constants[5];
                ticks = constants[3];
                return;
            }
        }
        else
        {
            if (state == constants[5])
            {
                ticks += constants[0];
                // The hold lasts the current line's own holdFrames ticks.
                if (ticks > current.holdFrames)
                {
                    state = constants[2];
                    ticks = constants[3];
                    return;
                }
            }
            else
            {
                if (state == constants[2])
                {
                    // The text scrolls by constants[12] while its right end is more than
                    // constants[11] inside the right edge, and by 2 otherwise.
                    if (x + textWidth < left + Game.screenWidth - constants[11])
                    {
                        x -= constants[12];
                    }
                    else
                    {
                        x -= constants[5];
                    }
                    // The line is gone once its right end passes left; a pause of constants[7]
                    // ticks follows before the next line is taken.
                    if (x + textWidth < left)
                    {
                        state = constants[13];
                        ticks = constants[3];
                        return;
                    }
                }
                else
                {
                    if (state == constants[13])
                    {
                        ticks += constants[0];
                        if (ticks > constants[7])
                        {
                            state = constants[8];
                            ticks = constants[3];
                            return;
                        }
                    }
                    else
                    if (state == constants[8])
                    {
                        if (queue.size() > 0)
                        {
                            InfoLine next = (InfoLine)queue.firstElement();
                            queue.removeElementAt(constants[3]);
                            // A queued line equal to the shown text is discarded, and the state
                            // stays at take-next so the following tick tries the next item.
                            if (current != null && next.text.equals(current.text))
                            {
                                return;
                            }
                            current = next;
                            textWidth = next.font.stringWidth(current.text);
                            ticks = constants[3];
                            state = constants[3];
                            // A new line starts at the right screen edge and slides in from state
                            // 0.
                            x = Game.screenWidth;
                            return;
                        } else
                        {
                            // With nothing queued, current is cleared so render draws nothing, and
                            // the plain strip collapses to zero height.
                            current = null;
                            if (plain)
                            {
                                y = constants[3];
                            }
                        }
                    }
                }
            }
        }
    }

    public static void render(ScaledGraphics g)
    {
        int width = Game.screenWidth;
        if (current != null)
        {
            // The first clip covers the whole screen so the frame or black strip can be drawn. The
            // second clip then limits the text to the strip.
            g.setClip(constants[3], constants[3], Game.screenWidth, Game.screenHeight);
            if (!plain)
            {
                Ui.drawFrame(constants[14], constants[15], width + constants[7], y + constants[1], g);
            }
            else
            {
                g.setColor(constants[3]);
                g.fillRect(constants[3], constants[3], width, y);
            }
            g.setClip(constants[3], constants[3], width, y + constants[8]);
            current.font.drawString(g, current.text, x, constants[8], constants[3]);
        }
    }

    private static void initConstants()
    {
        // The other methods read only indices 0 to 15, and cinitclone calls this before reading
        // the table.
        constants = new int[16];
        constants[0] = " ".length();
        constants[1] = 79 ^ 71;
        constants[2] = "   ".length();
        constants[3] = (247 ^ 180) & ~(80 ^ 19);
        constants[4] = 134 ^ 129;
        constants[5] = "  ".length();
        constants[6] = 82 + 103 - 146 + 89;
        constants[7] = 8 ^ 80 ^ (204 ^ 158);
        constants[8] = 23 ^ 14 ^ (53 ^ 41);
        constants[9] = 136 ^ 135;
        constants[10] = 43 + 45 - 31 + 112 ^ 121 + 79 - 26 + 15;
        constants[11] = 18 + 151 - 44 + 35;
        constants[12] = "   ".length() ^ (138 ^ 143);
        constants[13] = 72 ^ 105 ^ (114 ^ 87);
        constants[14] = -(138 ^ 140);
        constants[15] = -(33 + 145 - 44 + 45 ^ 71 + 136 - 60 + 36);
    }
}
