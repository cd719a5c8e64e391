/** A non-player character in the zone (GameScr.npcs): its template (name, template id) and place. */
public final class Npc {
    /**
     * A plain holder. template stays null until assigned, and x and y start at 0.
     */
    public Tag template;
    public int x;
    public int y;
}
