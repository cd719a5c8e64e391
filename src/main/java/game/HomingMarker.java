/*
 * Moves a marker towards the owning GameContext's linked sprite (or its linked object when no
 * sprite is linked), and draws it with a sprite picked from its heading to that target. update
 * runs once per tick: it eases x and y in fixed point, counts ticksLeft down while positive, and
 * on arrival, timeout or a lost link it clears pendingTarget, zeroes every position and easing
 * field and calls back into the owner. draw maps the angle to the target onto one of the ranges in
 * frameIndices and uses that index for both frameBytes and spriteShape. Every size, index, shift
 * and bound comes from intTable, which cinitclone fills in the static initializer.
 */
package game;

public final class HomingMarker
{


	private int yStep;

	private SpriteSet spriteSet;

	private GameContext owner;

	/**
	 * Counted down by intTable[1] per update call, and only while positive.
	 */
	public int ticksLeft = intTable[0];

	private int targetX;

	private int targetY;

	public int y;

	/**
	 * Carries the fractional part of the vertical easing between ticks; update masks it with
	 * intTable[10] after each step.
	 */
	private int yAccumulator;

	public int x;

	private int xAccumulator;

	private static   byte frameBytes[];

	private int xStep;

	private static int spriteShape[];

	private static   int frameIndices[];

	private static   int intTable[];

	static
	{
		Static.regClass(25);
		cinitclone();
	}
	
	public HomingMarker(GameContext context, SpriteSet sprites)
	{
		spriteSet = null;
		owner = context;
		spriteSet = sprites;
	}

	public final void update()
	{
		// With neither link set the tracking block is skipped and the marker finishes on this
		// call.
		if(owner.linkedSprite != null || owner.linkedObject != null)
		{
			if(owner.linkedSprite != null)
			{
				targetX = owner.linkedSprite.x;
				// The aim point sits height / intTable[4] above the sprite's y, and the same
				// divisor sizes the arrival box below.
				targetY = owner.linkedSprite.y - owner.linkedSprite.height / intTable[4];
			} else if(owner.linkedObject != null)
			{
				targetX = owner.linkedObject.x;
				targetY = owner.linkedObject.y - owner.linkedObject.height / intTable[4];
			}
			int i = targetX - x;
			int j = targetY - y;
			// the shift used for easing towards the target shrinks as the target gets closer
			int k = intTable[4];
			// The test uses the signed sum i + j, so a target up and to the left makes it small or
			// negative whatever its distance.
			if(i + j < intTable[5])
				k = intTable[3];
			else if(i + j < intTable[6])
				k = intTable[7];
			if(x != targetX)
				if(i > 0 && i < intTable[8])
					x = targetX;
				else if(i < 0 && i > intTable[9])
				{
					x = targetX;
				} else
				{
					// Subtraction binds tighter than <<, so the difference itself is scaled up,
					// added to the carried remainder and shifted right by k; the mask then keeps
					// only the low bits as the carry for the next tick.
					xStep = targetX - x << intTable[7];
					xAccumulator += xStep;
					// Because >> rounds towards minus infinity, a negative sum still leaves a
					// non-negative remainder, so steps in either direction add up consistently.
					x += xAccumulator >> k;
					xAccumulator&= intTable[10];
				}
			if(y != targetY)
				if(j > 0 && j < intTable[8])
					y = targetY;
				else if(j < 0 && j > intTable[9])
				{
					y = targetY;
				} else
				{
					yStep = targetY - y << intTable[7];
					yAccumulator += yStep;
					y += yAccumulator >> k;
					yAccumulator&= intTable[10];
				}
			// l, j, j1 and k1 become the left, top, right and bottom of the arrival box; j is
			// reused because its difference is no longer needed.
			int l = intTable[0];
			j = intTable[0];
			int j1 = intTable[0];
			int k1 = intTable[0];
			if(owner.linkedSprite != null)
			{
				// Because the aim point is already raised by the same height fraction, k1 works
				// out to exactly the linked sprite's y, so the box ends at that y.
				l = targetX - owner.linkedSprite.width / intTable[4];
				j1 = targetX + owner.linkedSprite.width / intTable[4];
				j = targetY - owner.linkedSprite.height / intTable[4];
				k1 = targetY + owner.linkedSprite.height / intTable[4];
			} else
			if(owner.linkedObject != null)
			{
				l = targetX - owner.linkedObject.width / intTable[4];
				j1 = targetX + owner.linkedObject.width / intTable[4];
				j = targetY - owner.linkedObject.height / intTable[4];
				k1 = targetY + owner.linkedObject.height / intTable[4];
			}
			if(ticksLeft > 0)
				ticksLeft -= intTable[1];
			// The tracking ends once ticksLeft has counted down to zero or the eased position lies
			// inside the target's box; otherwise it returns and keeps easing on the next call. A
			// negative ticksLeft is never decremented, so it can only end by entering the box.
			if(ticksLeft != 0 && (x < l || x > j1 || y < j || y > k1))
				return;
		}
		// Finish path: pendingTarget is cleared and all eight fields are zeroed before resetView
		// runs; repaint follows only when needsRepaint is set.
		owner.pendingTarget = null;
		yAccumulator = xAccumulator = yStep = xStep = targetY = targetX = y = x = 0;
		owner.resetView();
		if(owner.needsRepaint)
			owner.repaint();
	}

	public final void draw(DrawContext g)
	{
		// The vertical difference is negated so a target higher on screen gives a positive second
		// argument.
		int i = MathUtil.angle(targetX - x, -(targetY - y));
		// pick the frame whose angle range contains the heading towards the target
		int j = intTable[0];
		int k;
		while(true)
		{
			// Adjacent entries of frameIndices form inclusive ranges; an angle in none of them
			// falls back to index intTable[0].
			if(j >= frameIndices.length - intTable[1])
			{
				k = intTable[0];
				break;
			}
			if(i >= frameIndices[j] && i <= frameIndices[j + intTable[1]])
			{
				// Indices from intTable[2] upward are folded to intTable[0]; since spriteShape has
				// exactly intTable[2] entries, this keeps k within it.
				k = j >= intTable[2] ? intTable[0] : j;
				break;
			}
			j++;
		}
		// The same k selects both the frame number from frameBytes and the shape value from
		// spriteShape.
		Renderer.drawSprite(g, spriteSet.frames[frameBytes[k]], x, y, spriteShape[k], intTable[3]);
	}

	public static void clears()
	{
	}

	
	
	/**
	 * Computes each of the 43 entries once from constant expressions; the rest of the class reads
	 * these instead of literals, so changing one entry changes every use, and intTable[4], for
	 * example, serves as easing shift, height divisor and array index.
	 */
	private static void initConstants() {
		intTable = new int[43];
		intTable[0] = (0x25 ^ 0x30) & ~(0xa6 ^ 0xb3);

		intTable[1] = " ".length();

		intTable[2] = 0x79 ^ 0x69;

		intTable[3] = "   ".length();

		intTable[4] = 0x23 ^ 0x46 ^ (0xdc ^ 0xbd);

		intTable[5] = 0xa9 ^ 0x95;

		intTable[6] = 0x33 ^ 0x2d;

		intTable[7] = "  ".length();

		intTable[8] = 0xc4 ^ 0xc1;

		intTable[9] = -(0xb1 ^ 0xb4);

		intTable[10] = 118 + 25 - 53 + 90 ^ 63 + 121 - 174 + 177;

		intTable[11] = 0xad ^ 0x89 ^ (0xa2 ^ 0x9f);

		intTable[12] = 0x52 ^ 0x73 ^ (0x12 ^ 0x35);

		intTable[13] = 33 + 103 - -5 + 19 ^ 105 + 22 - 70 + 110;

		intTable[14] = 0x4c ^ 0x45;

		intTable[15] = 51 + 50 - 10 + 48 ^ 30 + 119 - 126 + 106;

		intTable[16] = 56 + 66 - 63 + 73 ^ 47 + 134 - 138 + 100;

		intTable[17] = 0x44 ^ 4 ^ (0x28 ^ 0x65);

		intTable[18] = 0xa0 ^ 0xae;

		intTable[19] = 0x6e ^ 0x2b ^ (0xfe ^ 0xaa);

		intTable[20] = 0x46 ^ 0x54;

		intTable[21] = 0x35 ^ 0x26;

		intTable[22] = 120 + 30 - 74 + 87 ^ 168 + 153 - 274 + 135;

		intTable[23] = 0x69 ^ 0x7f;

		intTable[24] = 0xc4 ^ 0x82 ^ (0x45 ^ 0x14);

		intTable[25] = 15 + 120 - 41 + 51 ^ 10 + 178 - 123 + 115;

		intTable[26] = 18 + 36 - -74 + 14 ^ 127 + 143 - 221 + 137;

		intTable[27] = 0x98 ^ 0xa2 ^ (0x3c ^ 0x4d);

		intTable[28] = 7 ^ 0x65 ^ (0x38 ^ 0x33);

		intTable[29] = 39 + 34 - 19 + 73;

		intTable[30] = (0x59 ^ 0x35) + (0xe6 ^ 0xa6) - (0xe0 ^ 0x8a) + (0x7b ^ 0x37);

		intTable[31] = 0x61 ^ 0x69;

		intTable[32] = 66 + 115 - 175 + 159;

		intTable[33] = (0xa2 ^ 0xa4) + (0x62 ^ 0x3d) - -(0xd8 ^ 0x8f) + (0x8b ^ 0x8c);

		intTable[34] = (0x9c ^ 0xb0) + (0xd1 ^ 0xc2) - -(0xff ^ 0x9a) + (0xb8 ^ 0x8d);

		intTable[35] = 18 + 62 - 31 + 99 + (0x9f ^ 0x9a) - (0x5e ^ 0xe) + (4 + 23 - -2 + 130);

		intTable[36] = 0x71 ^ 0x7d;

		intTable[37] = (0x74 ^ 0x4d) + (171 + 152 - 200 + 68) - (3 + 146 - 76 + 115) + (179 + 104 - 141 + 53);

		intTable[38] = ~0x282 & 0x39f;

		intTable[39] = -(~0x402 & 0x3cc7) & (~0x4208 & 0x7bff);

		intTable[40] = ~0x6c18 & 0x6d5a;

		intTable[41] = ~0x4202 & 0x435b;

		intTable[42] = -(~0x540 & 0x7fc6) & (~8 & 0x7bff);
	}
	
	public static void cinitclone() {
		// Must run first, because every array size and index below is read from intTable. The
		// ticksLeft field initializer also reads it.
		initConstants();
		// Slots not assigned below keep Java's default 0.
		byte frame[] = new byte[intTable[11]];
		frame[intTable[1]] = (byte) intTable[1];
		frame[intTable[7]] = (byte) intTable[7];
		frame[intTable[3]] = (byte) intTable[1];
		frame[intTable[8]] = (byte) intTable[1];
		frame[intTable[12]] = (byte) intTable[7];
		frame[intTable[13]] = (byte) intTable[1];
		frame[intTable[14]] = (byte) intTable[1];
		frame[intTable[15]] = (byte) intTable[7];
		frame[intTable[16]] = (byte) intTable[1];
		frame[intTable[17]] = (byte) intTable[1];
		frame[intTable[18]] = (byte) intTable[7];
		frame[intTable[10]] = (byte) intTable[1];
		frame[intTable[19]] = (byte) intTable[1];
		frame[intTable[20]] = (byte) intTable[7];
		frame[intTable[21]] = (byte) intTable[1];
		frame[intTable[22]] = (byte) intTable[1];
		frame[intTable[23]] = (byte) intTable[7];
		frame[intTable[24]] = (byte) intTable[1];
		frameBytes = frame;
		// angle bounds, in degrees, of the direction frames
		int frameitems[] = new int[intTable[20]];
		// draw treats each adjacent pair as a low and high bound, so a pair whose first entry
		// exceeds the second matches no angle.
		frameitems[intTable[1]] = intTable[10];
		frameitems[intTable[7]] = intTable[25];
		frameitems[intTable[3]] = intTable[26];
		frameitems[intTable[4]] = intTable[27];
		frameitems[intTable[8]] = intTable[28];
		frameitems[intTable[12]] = intTable[29];
		frameitems[intTable[13]] = intTable[30];

		frameitems[intTable[31]] = intTable[32];

		frameitems[intTable[14]] = intTable[33];
		frameitems[intTable[15]] = intTable[34];
		frameitems[intTable[16]] = intTable[35];

		frameitems[intTable[36]] = intTable[37];

		frameitems[intTable[17]] = intTable[38];
		frameitems[intTable[18]] = intTable[39];

		frameitems[intTable[10]] = intTable[40];

		frameitems[intTable[2]] = intTable[41];

		frameitems[intTable[19]] = intTable[42];

		frameIndices = frameitems;
		// Its length is the same intTable[2] that draw uses as its fold limit; the entries are
		// passed on to Renderer.drawSprite.
		int shapeTable[] = new int[intTable[2]];
		
		shapeTable[intTable[3]] = intTable[13];
		shapeTable[intTable[4]] = intTable[12];
		shapeTable[intTable[8]] = intTable[12];

		shapeTable[intTable[12]] = intTable[12];
		shapeTable[intTable[13]] = intTable[7];
		shapeTable[intTable[31]] = intTable[7];
		shapeTable[intTable[14]] = intTable[3];
		shapeTable[intTable[15]] = intTable[3];
		shapeTable[intTable[16]] = intTable[4];
		shapeTable[intTable[36]] = intTable[8];

		shapeTable[intTable[17]] = intTable[8];
		shapeTable[intTable[18]] = intTable[8];
		shapeTable[intTable[10]] = intTable[1];

		spriteShape = shapeTable;
	}
	

}
