/*
 * Board holds a point and tests it against the area bounds kept in Registry. Its constructor picks
 * a tile from Registry.tiles into the static current, which every Board shares, so the latest
 * Board built decides the tile that isValid checks. The static block fills constants before any
 * instance initializer reads it.
 */
package app.codec;

public final class Board
{

	static {
		Static.regClass(33);
		cinitclone();
	}
	private static int[] constants;
	public int index;
	public static Tile current;
	public byte flag;
	public int x;
	public int count;
	public int y;

	static private void initConstants()
	{
	    constants = new int[5];
	    constants[0] = (2 ^ 104 ^ (9 ^ 108)) & (209 ^ 194 ^ (136 ^ 148) ^ -" ".length());
	    constants[1] = 73 ^ 41 ^ (56 ^ 70);
	    constants[2] = 191 ^ 183;
	    constants[3] = " ".length();
	    constants[4] = (167 ^ 154) + (124 + 138 - 122 + 48) - (152 + 42 - 189 + 188) + (133 + 83 - 148 + 78);
	}
	public static void cinitclone() { initConstants(); }
	public static void clears() { }
	{
	    count = constants[0];
	}
   
    
	{
	    flag = (byte) constants[0];
	}
	public final boolean isValid()
    {
        if(x < Registry.left)
            return constants[0] != 0;
        if(x > Registry.left + Registry.width)
            return constants[0] != 0;
        if(y < Registry.top)
            return constants[0] != 0;
        if(y > Registry.top + Registry.edge + constants[1])
            return constants[0] != 0;
        // Even inside the bounds, the point fails when the shared tile's code equals constants[2];
        // while current is null this test is skipped.
        if(current != null && current.code == constants[2])
            return constants[0] != 0;
        else
            return constants[3] != 0;
    }

    public Board(int x, int y)
    {
        this.x = x;
        this.y = y;
        for(int i = constants[0]; i < Registry.tiles.size(); i++)
        {
            Tile item;
            // With no break, the last tile with the matching key wins; with no match, current
            // keeps the tile an earlier Board set.
            if((item = (Tile)Registry.tiles.elementAt(i)).key == constants[4])
                current = item;
        }
    }
}
