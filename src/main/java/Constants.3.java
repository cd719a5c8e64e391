public final class Constants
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
		boolean bl = (Constants.table[0] != 0);
		this.flag = bl;
	}

	public final boolean isExpired()
	{
		// index is a duration in milliseconds measured from startTime.
		if ((System.currentTimeMillis() - this.startTime) < this.index)
			return Constants.table[7] != 0;
		return Constants.table[0] != 0;
	}

	public final int limit()
	{
		if (Settings.enabled)
		{
			// Settings.threshold is raised to at least table[8].
			if (Settings.threshold < Constants.table[8])
				return Constants.table[8];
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
		BlockRenderer.drawBlock(brush, this.canvas.mode, n, n2, Constants.table[0], Defaults.size);
		long l = System.currentTimeMillis() - this.startTime;
		if (l < this.index)
		{
			brush.setMode(Constants.table[1]);
			if ((this.flag) && ((GameClock.offset % Constants.table[2]) > Constants.table[3]))
				brush.setMode(Constants.table[4]);
			// l stays in long arithmetic, and l < index keeps n3 below table[6]. With index 1000
			// and l 250, n3 is a quarter of table[6].
			final int n3 = (int)((l * Constants.table[6]) / this.index);
			// The top edge moves down by n3 as the height shrinks by n3, so the bottom edge stays
			// put.
			brush.drawRect((n - Constants.table[5]), ((n2 - Constants.table[5]) + n3), Constants.table[6], (Constants.table[6] - n3));
		}
		else
		{
			final boolean flag = Constants.table[0] != 0;
			this.flag = flag;
		}
	}
	static
	{
		Static.regClass(85);
		// This fills the table before any instance initializer reads table[0].
		Constants.cinitclone();
	}

	private static void initTable()
	{
		(Constants.table = new int[9])[0] = ((17 + 41 - 10 + 93 ^ 155 + 42 - 180 + 146) & (8 ^ 0x6D ^ (0x3E ^ 0x75) ^ (-" ".length())));
		Constants.table[1] = (-(~0x23A2 & 0x63EF) & (~0xC00 & 0x337F7F));
		Constants.table[2] = 0xBD ^ 0xBB;
		Constants.table[3] = "  ".length();
		Constants.table[4] = (-(~0x5C40 & 0x5E74) & (~0x1100 & 0x445777));
		Constants.table[5] = 0x26 ^ 0x2F;
		Constants.table[6] = 0xDD ^ 0xC2 ^ (0x59 ^ 0x54);
		Constants.table[7] = " ".length();
		Constants.table[8] = 5 ^ 0x1D;
	}

	public static void cinitclone()
	{
		Constants.initTable();
	};

	public static void clears()
	{
	};

}
