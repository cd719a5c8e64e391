/**
 * Mutable holder of offset, count, limit, text and owner fields; class loading calls
 * Static.regClass(2).
 */
public final class OwnedRecord
{
	static {
		Static.regClass(2);
		cinitclone();
	}
	public static void cinitclone() {
	}

	public static void clears() {
	}
	
  public  int offset ;
  public  int count ;
  public  String text   = "" ;
  public  int limit ;
  public  Owner owner;
 }
