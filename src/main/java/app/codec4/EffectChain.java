package app.codec4;

public final class EffectChain
{
  static {
    Static.regClass( 13 );
    // Fills limits2 when the class loads; trim and both add methods read it.
    cinitclone();
  }
  public String name;
  public int    mode;
  public EffectList items = new EffectList();
  private static int      []limits2;

  public EffectChain( String s, int i )
  {
    name = s;
    mode = i;
  }

  public EffectChain()
  {
  }

  public static void cinitclone()
  {
    initLimits();
  }

  // Keeps the list at no more than 50 entries, always preserving the first one.
  private void trim()
  {
    while( items.size() > limits2[3] )
      items.removeElementAt( 1 );
  }

  public final void insertEffect( String s )
  {
    boolean j = false;

    // Remember whether the view was showing the last entry of this chain before appending.
    if( EffectPanel.active && ChainHost.getOwner().getChain() == this && EffectPanel.selectedIndex == items.size() - 1 )
      j = true;

    EffectList ill = EffectLoader.loader.load( s,
					       limits2[2] );

    for( int i = limits2[0]; i < ill.size(); i++ )
      items.addElement( ill.elementAt( i ) );

    if( j )
      EffectPanel.flush().trim();

    // Runs after the view check, which saw the size before appending. Example: 50 entries plus 3
    // appended makes 53, so entries 1 to 3 are dropped.
    trim();
  }

  public final void addEffect( String s, String s1 )
  {
    boolean flag = false;

    // Remember whether the view was showing the last entry of this chain before appending.
    if( EffectPanel.active && ChainHost.getOwner().getChain() == this && EffectPanel.selectedIndex == items.size() - limits2[1] )
      flag = true;

    // The marker entry comes before the c0-prefixed loaded entries, and trim counts it like any
    // other entry.
    items.addElement( "c3@" + s );

    EffectList ill1 = EffectLoader.loader.load( s1, limits2[2] );

    for( int i = limits2[0]; i < ill1.size(); i++ )
      items.addElement( "c0" + ill1.elementAt( i ) );

    if( flag )
      EffectPanel.flush().trim();

    trim();
  }

   private static void initLimits() {
	  limits2 = new int[4];
	  limits2[0] = 0;
	  limits2[1] = 1;
	  limits2[2] = 160;
	  limits2[3] = 50;
	}

  public static void clears()
  {
  }
}
