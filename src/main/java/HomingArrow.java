/**
 * Moves a point toward a target box each update and draws it as a direction-dependent sprite. The
 * target comes from source.cursor, or from source.time if there is no cursor. update eases x and y
 * toward the target with fixed-point remainders. It then clears the arrow and resets source when
 * there is no target, when the point lands inside the target box, or when counter counts down to
 * zero. draw converts the remaining offset to an angle and picks a sprite and transform from
 * tables that cinitclone builds once. The static initializer must run before any instance exists,
 * because the counter initializer reads intTable.
 */
public final class HomingArrow {
    private static int[] intTable;
    private static int[] transforms;
    private static byte[] byteTable;
    private static int[] indexTable;

    private static void initIntTable() {
        intTable = new int[43];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 16;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 60;
        intTable[6] = 30;
        intTable[7] = 2;
        intTable[8] = 5;
        intTable[9] = -5;
        intTable[10] = 15;
        intTable[11] = 25;
        intTable[12] = 6;
        intTable[13] = 7;
        intTable[14] = 9;
        intTable[15] = 10;
        intTable[16] = 11;
        intTable[17] = 13;
        intTable[18] = 14;
        intTable[19] = 17;
        intTable[20] = 18;
        intTable[21] = 19;
        intTable[22] = 21;
        intTable[23] = 22;
        intTable[24] = 23;
        intTable[25] = 37;
        intTable[26] = 52;
        intTable[27] = 75;
        intTable[28] = 105;
        intTable[29] = 127;
        intTable[30] = 142;
        intTable[31] = 8;
        intTable[32] = 165;
        intTable[33] = 195;
        intTable[34] = 217;
        intTable[35] = 232;
        intTable[36] = 12;
        intTable[37] = 255;
        intTable[38] = 285;
        intTable[39] = 307;
        intTable[40] = 322;
        intTable[41] = 345;
        intTable[42] = 370;
    }
    public HomingArrow(Source src, State st)
    {
        state = null;
        source = src;
        state = st;
    }
    private int accY;
    private int yStep;
    private int targetY;
    /**
     * Carries the fractional part of the horizontal step between updates; only its low four bits
     * survive each move. accY does the same vertically.
     */
    private int acc;
    /**
     * Counts updates down while positive. While it is 0, update never returns early, so the reset
     * runs on every call. A negative value is never decremented.
     */
    public int counter = intTable[0];
    public int y;
    public int x;
    private State state;
    private Source source;
    private int xStep;
    private int targetX;
    public static void clears()
    {
    }
    public final void update()
    {
        // With neither target present, control goes straight to the reset at the end.
        if(source.cursor != null || source.time != null)
        {
            if(source.cursor != null)
            {
                targetX = source.cursor.x;
                // The aim point is raised by a quarter of the target's height; for example, y 100
                // and height 40 give 90.
                targetY = source.cursor.y - source.cursor.height / intTable[4];
            } else
            if(source.time != null)
            {
                targetX = source.time.x;
                targetY = source.time.y - source.time.height / intTable[4];
            }
            int diffX = targetX - x;
            int diffY = targetY - y;
            // The shift sets the speed: 4 moves a sixteenth of the remaining distance per update,
            // and 3 moves an eighth. The sum of the signed offsets is compared, so a negative sum
            // also counts as near.
            int shift = intTable[4];
            if(diffX + diffY < intTable[5])
                shift = intTable[3];
            else
            if(diffX + diffY < intTable[6])
                shift = intTable[7];
            //Horizontal position
            if(x != targetX)
                if(diffX > 0 && diffX < intTable[8])
                {
                    x = targetX;
                } else
                if(diffX < 0 && diffX > intTable[9])
                {
                    x = targetX;
                } else
                {
                    // The difference is computed before the shift, giving an offset times 4. For
                    // example, offset 20 with shift 3 gives 80, moves x by 10, and leaves 80 & 15
                    // = 0 in acc.
                    xStep = targetX - x << intTable[7];
                    acc += xStep;
                    x += acc >> shift;
                    acc &= intTable[10];
                }

            //Vertical position
            if(y != targetY)
                if(diffY > 0 && diffY < intTable[8])
                {
                    y = targetY;
                } else
                if(diffY < 0 && diffY > intTable[9])
                {
                    y = targetY;
                } else
                {
                    yStep = targetY - y << intTable[7];
                    accY += yStep;
                    y += accY >> shift;
                    accY &= intTable[10];
                }
            // Builds a box around the target that extends a quarter of its width and height each
            // way; width 40 gives targetX minus 10 to targetX plus 10.
            int cursorXMin = intTable[0];
            int cursorXMax = intTable[0];
            int cursorYMin = intTable[0];
            int cursorYMax = intTable[0];
            if(source.cursor != null)
            {
                cursorXMin = targetX - source.cursor.width / intTable[4];
                cursorXMax = targetX + source.cursor.width / intTable[4];
                cursorYMin = targetY - source.cursor.height / intTable[4];
                cursorYMax = targetY + source.cursor.height / intTable[4];
            } else
            if(source.time != null)
            {
                cursorXMin = targetX - source.time.width / intTable[4];
                cursorXMax = targetX + source.time.width / intTable[4];
                cursorYMin = targetY - source.time.height / intTable[4];
                cursorYMax = targetY + source.time.height / intTable[4];
            }
            if(counter > 0)
                counter -= intTable[1];
            // The arrow keeps going only while counter is nonzero and the point is outside the
            // box. Otherwise it falls through to the reset.
            if(counter != 0 && (x < cursorXMin || x > cursorXMax || y < cursorYMin || y > cursorYMax))
                return;
        }
        // Zeroes the position and all easing state so the next use starts fresh. It then resets
        // source and updates it only if it reports ready.
        source.link = null;
        accY = acc = yStep = xStep = targetY = targetX = y = x = intTable[0];
        source.reset();
        if(source.ready)
            source.update();
    }
    public final void draw(Input input)
    {
        // The vertical difference is negated before the angle is taken.
        int angle = Trig.angle(targetX - x, -(targetY - y));
        int indexCount = intTable[0];
        int foundIndex;
        // Find the angle range the direction falls into; out of range falls back to the first entry
        for(foundIndex = intTable[0]; indexCount < indexTable.length - intTable[1]; indexCount++)
            if(angle >= indexTable[indexCount] && angle <= indexTable[indexCount + intTable[1]])
            {
                if(indexCount >= intTable[2])
                    foundIndex = intTable[0];
                else
                    foundIndex = indexCount;
                break;
            }

        // foundIndex is always 0 to 15, within byteTable and transforms.
        Renderer.draw(input, Sprites.images[byteTable[foundIndex]], x, y, transforms[foundIndex], intTable[3]);
    }

    /**
     * Registers the class and builds every lookup table. This runs before the counter field
     * initializer of the first instance.
     */
    static
    {
        Static.regClass(25);
        cinitclone();
    }

    /**
     * Builds the tables with sizes and values taken from intTable, so initIntTable must run first.
     * Any slot not assigned stays 0. Because the method is public, calling it again replaces all
     * four tables.
     */
    public static void cinitclone()
    {
        initIntTable();
        byte byteTable[] = new byte[intTable[11]];
        byteTable[intTable[1]] = (byte)intTable[1];
        byteTable[intTable[7]] = (byte)intTable[7];
        byteTable[intTable[3]] = (byte)intTable[1];
        byteTable[intTable[8]] = (byte)intTable[1];
        byteTable[intTable[12]] = (byte)intTable[7];
        byteTable[intTable[13]] = (byte)intTable[1];
        byteTable[intTable[14]] = (byte)intTable[1];
        byteTable[intTable[15]] = (byte)intTable[7];
        byteTable[intTable[16]] = (byte)intTable[1];
        byteTable[intTable[17]] = (byte)intTable[1];
        byteTable[intTable[18]] = (byte)intTable[7];
        byteTable[intTable[10]] = (byte)intTable[1];
        byteTable[intTable[19]] = (byte)intTable[1];
        byteTable[intTable[20]] = (byte)intTable[7];
        byteTable[intTable[21]] = (byte)intTable[1];
        byteTable[intTable[22]] = (byte)intTable[1];
        byteTable[intTable[23]] = (byte)intTable[7];
        byteTable[intTable[24]] = (byte)intTable[1];
        HomingArrow.byteTable = byteTable;
        // Holds 18 ascending bounds, with slot 0 left at 0 so the first range starts at 0.
        int indexTable[] = new int[intTable[20]];
        indexTable[intTable[1]] = intTable[10] ;
        indexTable[intTable[7]] = intTable[25];
        indexTable[intTable[3]] = intTable[26];
        indexTable[intTable[4]] = intTable[27];
        indexTable[intTable[8]] = intTable[28];
        indexTable[intTable[12]] = intTable[29];
        indexTable[intTable[13]] = intTable[30];
        indexTable[intTable[31]] = intTable[32];
        indexTable[intTable[14]] = intTable[33];
        indexTable[intTable[15]] = intTable[34];
        indexTable[intTable[16]] = intTable[35];
        indexTable[intTable[36]] = intTable[37];
        indexTable[intTable[17]] = intTable[38];
        indexTable[intTable[18]] = intTable[39];
        indexTable[intTable[10]] = intTable[40];
        indexTable[intTable[2]] = intTable[41];
        indexTable[intTable[19]] = intTable[42];
        HomingArrow.indexTable = indexTable;
        // Has 16 entries, one for each index that draw can select.
        int transforms[] = new int[intTable[2]];
        transforms[intTable[3]] = intTable[13];
        transforms[intTable[4]] = intTable[12];
        transforms[intTable[8]] = intTable[12];
        transforms[intTable[12]] = intTable[12];
        transforms[intTable[13]] = intTable[7];
        transforms[intTable[31]] = intTable[7];
        transforms[intTable[14]] = intTable[3];
        transforms[intTable[15]] = intTable[3];
        transforms[intTable[16]] = intTable[4];
        transforms[intTable[36]] = intTable[8];
        transforms[intTable[17]] = intTable[8];
        transforms[intTable[18]] = intTable[8];
        transforms[intTable[10]] = intTable[1];
        HomingArrow.transforms = transforms;
    }
}
