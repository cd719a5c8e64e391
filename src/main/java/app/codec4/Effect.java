/*
 * Holds a named entry's title, code, level, count and enabled flag in public fields. Loading the
 * class calls Static.regClass(132) and fills constants, which the full constructor reads.
 */
package app.codec4;

public final class Effect 
{
	public String name;
	public String title;
	public short code;
	public byte level;
	public int count;
	public boolean enabled;
	static
	{Static.regClass(132);
		cinitclone();
	}
	  
	private static int constants[];
	private static void initConstants()
	{	constants=new int[1];
		constants[0]=0;
	}

	public static void cinitclone()
	{	initConstants();
	}
	public static void clears()
	{
	}


	public Effect()
	{
		
	}


	public Effect(String n,String t,short c,byte l,int co, boolean e)
	{	name=n;
		title=t;
		code=c;
		level=l;
		count=co;
		// the passed flag is ignored; a new effect always starts disabled
		enabled=constants[0]!=0;
	}

}
