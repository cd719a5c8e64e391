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

  public ChatTab( String name, int mode )
  {
    this.name = name;
    this.mode = mode;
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

  public final void addText( String text )
  {
    boolean atEnd = false;

    // Remember whether the view was showing the last entry of this tab before appending.
    if( ChatScreen.open && ChatTabs.getInstance().getCurrent() == this && ChatScreen.selectedIndex == items.size() - 1 )
      atEnd = true;

    String[] lines = TextFont.main.wrap( text,
					       limits2[2] );

    for( int i = limits2[0]; i < lines.length; i++ )
      items.addElement( lines[ i ] );

    if( atEnd )
      ChatScreen.getInstance().scrollToEnd();

    // Runs after the view check, which saw the size before appending. Example: 50 entries plus 3
    // appended makes 53, so entries 1 to 3 are dropped.
    trim();
  }

  public final void addMessage( String sender, String text )
  {
    boolean atEnd = false;

    // Remember whether the view was showing the last entry of this tab before appending.
    if( ChatScreen.open && ChatTabs.getInstance().getCurrent() == this && ChatScreen.selectedIndex == items.size() - limits2[1] )
      atEnd = true;

    // The marker entry comes before the c0-prefixed loaded entries, and trim counts it like any
    // other entry.
    items.addElement( "c3@" + sender );

    String[] lines = TextFont.main.wrap( text, limits2[2] );

    for( int i = limits2[0]; i < lines.length; i++ )
      items.addElement( "c0" + lines[ i ] );

    if( atEnd )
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
