/**
 * Gives each instance an int array sized from a static constant table. Loading the class calls
 * Static.regClass(79), then cinitclone fills values via initValues, so values[0] is set before any
 * constructor reads it; the three arrays cinitclone then builds are dropped.
 */
public final class CodecTable
{
	/**
	 * Sized values[0], which is 3, with every entry starting at 0.
	 */
	public int table[];

	static
	{	Static.regClass(79);
		cinitclone();
	}

	public CodecTable()
	{	table=new int[values[0]];
	}

	/**
	 * Having no initializer, this field keeps the array the earlier static block stored in it.
	 */
	private static int values[];
	private static void initValues()
	{	values=new int[39];
		values[0]="   ".length();
		values[1]=25;
		values[2]=1-0;
		values[3]=2;
		values[4]=5;
		values[5]=6;
		values[6]=7;
		values[7]=9;
		values[8]=10;
		values[9]=11;
		values[10]=13;
		values[11]=14;
		values[12]=15;
		values[13]=17;
		values[14]=18;
		values[15]=19;
		values[16]=21;
		values[17]=22;
		values[18]=23;
		values[19]=37;
		values[20]=52;
		values[21]=4;
		values[22]=75;
		values[23]=105;
		values[24]=127;
		values[25]=142;
		values[26]=8;
		values[27]=165;
		values[28]=195;
		values[29]=217;
		values[30]=232;
		values[31]=12;
		values[32]=255;
		values[33]=285;
		values[34]=307;
		values[35]=322;
		values[36]=16;
		values[37]=345;
		values[38]=370;
	}

	public static void clears()
	{
	}

	// builds local lookup tables; the results are not kept
	public static void cinitclone()
	{	initValues();
		// Of 25 slots, each set one gets 1 or 2, e.g. cu[values[3]] is cu[2]=2 and cu[values[0]]
		// is cu[3]=1; slots 0, 4 and 8 stay 0.
		byte cu[]=new byte[values[1]];
		cu[values[2]]=(byte)values[2];
		cu[values[3]]=(byte)values[3];
		cu[values[0]]=(byte)values[2];
		cu[values[4]]=(byte)values[2];
		cu[values[5]]=(byte)values[3];
		cu[values[6]]=(byte)values[2];
		cu[values[7]]=(byte)values[2];
		cu[values[8]]=(byte)values[3];
		cu[values[9]]=(byte)values[2];
		cu[values[10]]=(byte)values[2];
		cu[values[11]]=(byte)values[3];
		cu[values[12]]=(byte)values[2];
		cu[values[13]]=(byte)values[2];
		cu[values[14]]=(byte)values[3];
		cu[values[15]]=(byte)values[2];
		cu[values[16]]=(byte)values[2];
		cu[values[17]]=(byte)values[3];
		cu[values[18]]=(byte)values[2];
		// 18 slots rising from av[1]=15 and av[2]=37 to av[17]=370; av[0] stays 0.
		int av[]=new int[values[14]];
		av[values[2]]=values[12];
		av[values[3]]=values[19];
		av[values[0]]=values[20];
		av[values[21]]=values[22];
		av[values[4]]=values[23];
		av[values[5]]=values[24];
		av[values[6]]=values[25];
		av[values[26]]=values[27];
		av[values[7]]=values[28];
		av[values[8]]=values[29];
		av[values[9]]=values[30];
		av[values[31]]=values[32];
		av[values[10]]=values[33];
		av[values[11]]=values[34];
		av[values[12]]=values[35];
		av[values[36]]=values[37];
		av[values[13]]=values[38];
		// 16 slots; slots 0 to 2 stay 0, and lengths[values[0]] is lengths[3]=7.
		int lengths[]=new int[values[36]];
		lengths[values[0]]=values[6];
		lengths[values[21]]=values[5];
		lengths[values[4]]=values[5];
		lengths[values[5]]=values[5];
		lengths[values[6]]=values[3];
		lengths[values[26]]=values[3];
		lengths[values[7]]=values[0];
		lengths[values[8]]=values[0];
		lengths[values[9]]=values[21];
		lengths[values[31]]=values[4];
		lengths[values[10]]=values[4];
		lengths[values[11]]=values[4];
		lengths[values[12]]=values[2];


	}
}
