/** The map the character is on: its id, zone, name and size, and walking on it. */
public final class TileMap {
    public static int mapId;
    public static int zoneId;
    public static String mapName;
    public static int zoneCount;
    public static int width;
    public static int height;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        mapId = -1;
        zoneId = -1;
        mapName = "";
    }

    /** Puts the character at (x, y), kept inside the map, and tells the server. */
    public static void moveTo(int x, int y) {
        Char me = Char.myChar();
        me.x = Math.max(0, Math.min(width, x));
        me.y = Math.max(0, Math.min(height, y));
        Service.getInstance().move(me.x, me.y);
    }
}
