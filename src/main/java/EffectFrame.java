/**
 * Mutable rectangle held in public x, y, width and height fields; class loading calls
 * Static.regClass.
 */
public final class EffectFrame
	{
		public int x;
		public int y;
		public int width;
		public int height;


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
