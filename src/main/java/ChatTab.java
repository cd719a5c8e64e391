/** One chat tab: its name, its kind, and its history of lines (sender lines marked c3@, text lines wrapped). */
public final class ChatTab
{
  static {
    Static.regClass( 13 );
    // Fills limits2 when the class loads; trim and both add methods read it.
    cinitclone();
  }
  public String name;
  public int    mode;
  public java.util.Vector items = new java.util.Vector();
  private static int      []limits2;

  public ChatTab( String s, int i )
  {
    name = s;
    mode = i;
  }

  public ChatTab()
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

  public final void addText( String s )
  {
    boolean j = false;

    // Remember whether the view was showing the last entry of this tab before appending.
    if( ChatScreen.open && ChatTabs.getInstance().getCurrent() == this && ChatScreen.selectedIndex == items.size() - 1 )
      j = true;

    String[] ill = TextFont.main.wrap( s,
					       limits2[2] );

    for( int i = limits2[0]; i < ill.length; i++ )
      items.addElement( ill[ i ] );

    if( j )
      ChatScreen.getInstance().scrollToEnd();

    // Runs after the view check, which saw the size before appending. Example: 50 entries plus 3
    // appended makes 53, so entries 1 to 3 are dropped.
    trim();
  }

  public final void addMessage( String s, String s1 )
  {
    boolean flag = false;

    // Remember whether the view was showing the last entry of this tab before appending.
    if( ChatScreen.open && ChatTabs.getInstance().getCurrent() == this && ChatScreen.selectedIndex == items.size() - limits2[1] )
      flag = true;

    // The marker entry comes before the c0-prefixed loaded entries, and trim counts it like any
    // other entry.
    items.addElement( "c3@" + s );

    String[] ill1 = TextFont.main.wrap( s1, limits2[2] );

    for( int i = limits2[0]; i < ill1.length; i++ )
      items.addElement( "c0" + ill1[ i ] );

    if( flag )
      ChatScreen.getInstance().scrollToEnd();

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
