/**
 * Tracks a timed state that starts at startTime and lasts index milliseconds, reporting whether
 * that time is still running and drawing a block with a shrinking overlay while it runs. limit and
 * current take their values from Settings when it is enabled or ready, and otherwise from offset
 * or value. The static initializer fills the shared table before any instance reads it.
 */
public final class LearnedSkill
{
	public  short shortValue;

	public  int count;

	public  int index;

	public  int height;

	public  Canvas canvas;

	public  int value;

	public  int offset;

	// Lookup table of small integer constants, filled once by the static initializer
	private static int[] table;

	public  long startTime;

	public  int width;

	public  int size;

	public  Cell[] cells;

	public  boolean flag;
	{
		this.flag = LearnedSkill.table[0] != 0;
	}

	public final boolean isExpired()
	{
		// Elapsed milliseconds since startTime, compared against index as the duration.
		if ((System.currentTimeMillis() - this.startTime) < this.index)
			return LearnedSkill.table[7] != 0;
		return LearnedSkill.table[0] != 0;
	}

	public final int limit()
	{
		if (Settings.enabled)
		{
			// Clamps Settings.threshold from below so it is never less than table[8].
			if (Settings.threshold < LearnedSkill.table[8])
				return LearnedSkill.table[8];
			return Settings.threshold;
		}
		return this.offset;
	}

	public final int current()
	{
		if (Settings.isReady)
			return Settings.current;
		return this.value;
	}

	public final void paint(int n, int n2, Brush brush)
	{
		BlockRenderer.drawBlock(brush, this.canvas.mode, n, n2, LearnedSkill.table[0], Defaults.size);
		long l = System.currentTimeMillis() - this.startTime;
		if (l < this.index)
		{
			brush.setMode(LearnedSkill.table[1]);
			if ((this.flag) && ((GameClock.offset % LearnedSkill.table[2]) > LearnedSkill.table[3]))
				brush.setMode(LearnedSkill.table[4]);
			// Elapsed share of the duration scaled to table[6]: halfway through, n3 is table[6]/2.
			final int n3 = (int)((l * LearnedSkill.table[6]) / this.index);
			// Moving the top down by n3 and reducing the height by n3 makes the overlay empty as
			// the time runs out.
			brush.drawRect((n - LearnedSkill.table[5]), ((n2 - LearnedSkill.table[5]) + n3), LearnedSkill.table[6], (LearnedSkill.table[6] - n3));
		}
		else
		{
			// Clearing flag once time is up stops the alternating mode on later paints.
			this.flag = LearnedSkill.table[0] != 0;
		}
	}
	static
	{
		Static.regClass(85);
		LearnedSkill.cinitclone();
	}

	private static void initTable()
	{
		(LearnedSkill.table = new int[9])[0] = ((17 + 41 - 10 + 93 ^ 155 + 42 - 180 + 146) & (8 ^ 0x6D ^ (0x3E ^ 0x75) ^ (-" ".length())));
		LearnedSkill.table[1] = (-(~0x23A2 & 0x63EF) & (~0xC00 & 0x337F7F));
		LearnedSkill.table[2] = 0xBD ^ 0xBB;
		LearnedSkill.table[3] = "  ".length();
		LearnedSkill.table[4] = (-(~0x5C40 & 0x5E74) & (~0x1100 & 0x445777));
		LearnedSkill.table[5] = 0x26 ^ 0x2F;
		LearnedSkill.table[6] = 0xDD ^ 0xC2 ^ (0x59 ^ 0x54);
		LearnedSkill.table[7] = " ".length();
		LearnedSkill.table[8] = 5 ^ 0x1D;
	}

	public static void cinitclone()
	{
		LearnedSkill.initTable();
	};

	public static void clears()
	{
	};

}
