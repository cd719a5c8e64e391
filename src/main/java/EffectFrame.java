/**
 * Plain holder of four public ints, registered with Static on class load.
 */
public final class EffectFrame
	{
		public int first;
		public int second;
		public int third;
		public int fourth;


		static
		{
			Static.regClass(137);
			cinitclone();
		}


		public static void cinitclone()
		{
		}
		public static void clears()
		{
		}
	}
