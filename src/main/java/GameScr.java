import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game screen: the screen the chat box and the tasks return to. It holds what the zone
 * shows (the other characters, the mobs, the NPCs, the items on the ground), paints the map with
 * them and a bar of HP, MP, level, exp, map and zone, moves the character with the arrow keys and
 * takes the soft keys: chat, attack the nearest mob, next zone.
 */
public final class GameScr extends Screen implements ActionHandler {
    /**
     * This instance is built before the static blocks below run, so the constructor must not read
     * the lists, party or weatherMargin, which are still unset at that point.
     */
    public static GameScr instance = new GameScr();
    public static Vector chars;
    public static Vector mobs;
    public static Vector npcs;
    public static Vector items;
    // exp needed for each level, indexed by level
    public static long[] expTable;
    public static final int CENTER = Graphics.HCENTER | Graphics.VCENTER;
    // the map's left and top edge on the screen
    public static int cmx;
    public static int cmy;
    private boolean moved;

    static {
        cinitclone();
    }

    /**
     * Resets the zone lists to empty. The one-entry exp table holds 0, so the HUD shows no exp
     * percentage at any level until a filled table is assigned.
     */
    public static void cinitclone() {
        chars = new Vector();
        mobs = new Vector();
        npcs = new Vector();
        items = new Vector();
        expTable = new long[1];
    }

    public GameScr() {
        leftKey = new SoftKey("Chat", this, 1, null, 0, 0);
        centerKey = new SoftKey("\u0110\u00e1nh", this, 2, null, 0, 0);
        rightKey = new SoftKey("Khu", this, 3, null, 0, 0);
    }

    /** Sends a line typed in the chat box; to is the box's title. */
    public static void sendChat(String text, String to) {
        // The task manager sees the line first; when it takes the line, nothing is sent to the
        // chat.
        if (TaskManager.fromChatBox(text, to)) {
            return;
        }
        ChatScreen.send(text, to);
    }

    /**
     * Actions 1, 2 and 3 are the ids given to the left, center and right soft keys in the
     * constructor; any other id does nothing.
     */
    public final void handle(int action, Object arg) {
        switch (action) {
        case 1:
            ChatPanel.getInstance().open(0, this, "Chat");
            break;
        case 2:
            Mob mob = nearestMob();
            if (mob != null) {
                Vector targets = new Vector();
                targets.addElement(mob);
                // The nearest living mob is sent as the only target, with an empty second list.
                // When no mob is alive, nothing is sent.
                Service.getInstance().attack(targets, new Vector(), 1);
            }
            break;
        case 3:
            // The guard keeps a zone count of 0 from dividing by zero.
            if (TileMap.zoneCount > 0) {
                // Wraps to the first zone: zone 4 of 5 goes to zone 0.
                Service.getInstance().changeZone((TileMap.zoneId + 1) % TileMap.zoneCount);
            }
            break;
        }
    }

    /** The living mob closest to the character, or null. */
    public static Mob nearestMob() {
        // Distance is |dx| + |dy|. Mobs with hp 0 or less are skipped. Because the test is a
        // strict "<", a tie keeps the mob found earlier in the list.
        Char me = Char.myChar();
        Mob nearest = null;
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = (Mob) mobs.elementAt(i);
            if (mob.hp > 0 && (nearest == null
                    || Math.abs(mob.x - me.x) + Math.abs(mob.y - me.y)
                    < Math.abs(nearest.x - me.x) + Math.abs(nearest.y - me.y))) {
                nearest = mob;
            }
        }
        return nearest;
    }

    /**
     * Returns the first mob in the list with this id, or null.
     */
    public static Mob findMob(int mobId) {
        for (int i = 0; i < mobs.size(); i++) {
            if (((Mob) mobs.elementAt(i)).mobId == mobId) {
                return (Mob) mobs.elementAt(i);
            }
        }
        return null;
    }

    /** The character with this id: mine or one in the zone, or null. */
    public static Char findChar(int charID) {
        // Checked first, so an id that is both mine and in chars returns my character.
        if (Char.myChar().charID == charID) {
            return Char.myChar();
        }
        for (int i = 0; i < chars.size(); i++) {
            if (((Char) chars.elementAt(i)).charID == charID) {
                return (Char) chars.elementAt(i);
            }
        }
        return null;
    }

    public final void update() {
        // effects remove themselves from the list when they end
        for (int i = EffectBase.first.size() - 1; i >= 0; i--) {
            ((EffectBase) EffectBase.first.elementAt(i)).update();
        }
        // Runs on every tick that is a multiple of 200, tick 0 included.
        if (Game.ticks % 200 == 0) {
            EffectAuto.purgeStaleSlots();
            EffectAuto.purgeExpired();
        }
        if (weather != null) {
            weather.update();
        }
        updateThrown();
        super.update();
    }

    public final void processKeys() {
        // While the chat panel is open, the keys go only to its input: no walking and no
        // ChatScreen.gameKeys, though super.processKeys still runs.
        if (ChatPanel.getInstance().visible) {
            ChatPanel.getInstance().input.update();
        } else {
            // the arrow keys walk 4 units a tick; the server hears of it once the key is let go
            Char me = Char.myChar();
            // Opposite keys held together cancel out. A diagonal moves 4 units on each axis.
            int dx = (Game.keysHeld[6] ? 4 : 0) - (Game.keysHeld[4] ? 4 : 0);
            int dy = (Game.keysHeld[8] ? 4 : 0) - (Game.keysHeld[2] ? 4 : 0);
            if (dx != 0 || dy != 0) {
                // Clamped to 0 through width and 0 through height, both ends inclusive.
                me.x = Math.max(0, Math.min(TileMap.width, me.x + dx));
                me.y = Math.max(0, Math.min(TileMap.height, me.y + dy));
                moved = true;
            } else if (moved) {
                moved = false;
                Service.getInstance().move(me.x, me.y);
            }
            // Clears the pressed flags of keys 2, 4, 6 and 8 only, after the held flags have been
            // read above.
            for (int i = 2; i <= 8; i += 2) {
                Game.keysPressed[i] = false;
            }
            // When gameKeys returns true, super.processKeys is skipped.
            if (ChatScreen.gameKeys()) {
                return;
            }
        }
        super.processKeys();
    }

    public final void paint(ScaledGraphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        Char me = Char.myChar();
        // Height of the HUD: two text lines plus 4 units.
        int top = TextFont.main.getHeight() * 2 + 4;
        // Centers the character across the screen, and vertically in the area below the HUD. For
        // example, a 320-high screen with a 28-unit HUD puts the character at y 174.
        cmx = Game.screenWidth / 2 - me.x;
        cmy = (Game.screenHeight + top) / 2 - me.y;
        // no tile art: a chequer of plain 24-unit tiles
        for (int ty = 0; ty < TileMap.height; ty += 24) {
            for (int tx = 0; tx < TileMap.width; tx += 24) {
                // With tx and ty multiples of 24, the parity of (tx + ty) / 24 flips from one tile
                // to the next, giving the chequer.
                g.setColor((tx + ty) / 24 % 2 == 0 ? 0x3a6b35 : 0x437a3d);
                g.fillRect(cmx + tx, cmy + ty, 24, 24);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            MapItem item = (MapItem) items.elementAt(i);
            g.setColor(0xffd700);
            g.fillRect(cmx + item.x - 3, cmy + item.y - 3, 6, 6);
        }
        for (int i = 0; i < npcs.size(); i++) {
            Npc npc = (Npc) npcs.elementAt(i);
            // NPCs pass hp -1, so they get no HP bar.
            paintBody(g, npc.x, npc.y, 0xe0c040, npc.template.name, -1, 0);
        }
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = (Mob) mobs.elementAt(i);
            if (mob.hp > 0) {
                paintBody(g, mob.x, mob.y, 0xc03030, mob.name, mob.hp, mob.maxHp);
            }
        }
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            paintBody(g, c.x, c.y, c.hp > 0 ? 0x4060e0 : 0x606060, c.cName, c.hp, c.maxHp);
        }
        // Drawn after every other body, so my character is on top. Passing hp -1 leaves out the
        // bar, since the HUD shows my HP.
        paintBody(g, me.x, me.y, me.hp > 0 ? 0xffffff : 0x606060, me.cName, -1, 0);
        if (weather != null) {
            weather.paint(g);
        }
        // Effects and thrown things paint in map units under this translation. It is undone before
        // the HUD, which paints in screen units.
        g.translate(cmx, cmy);
        for (int i = 0; i < EffectBase.first.size(); i++) {
            ((EffectBase) EffectBase.first.elementAt(i)).paint(g);
        }
        paintThrown(g);
        g.translate(-cmx, -cmy);
        paintHud(g, me, top);
        if (ChatPanel.getInstance().visible) {
            ChatPanel.getInstance().input.paint(g);
        }
        super.paint(g);
        // the tickers go over the soft-key bar
        ChatScreen.paintTickers(g);
    }

    /**
     * (x, y) is the foot point in map units. The body is 12 by 20 above it, and the HP bar is 20
     * wide, 4 units above the body.
     */
    private static void paintBody(ScaledGraphics g, int x, int y, int color, String name, int hp, int maxHp) {
        g.setColor(color);
        g.fillRect(cmx + x - 6, cmy + y - 20, 12, 20);
        // An hp below 0 turns the bar off, and the maxHp test keeps the division below from
        // dividing by zero.
        if (hp >= 0 && maxHp > 0) {
            g.setColor(0x400000);
            g.fillRect(cmx + x - 10, cmy + y - 24, 20, 3);
            g.setColor(0xff2020);
            // For example, 30 of 120 HP fills 5 of the 20 units.
            g.fillRect(cmx + x - 10, cmy + y - 24, 20 * hp / maxHp, 3);
        }
        if (name != null) {
            TextFont.main.drawString(g, name, cmx + x, cmy + y - 24 - TextFont.main.getHeight(), 2);
        }
    }

    private static void paintHud(ScaledGraphics g, Char me, int height) {
        g.setColor(0x202020);
        g.fillRect(0, 0, Game.screenWidth, height);
        // Both bars are a third of the screen wide, and the level text starts just right of them.
        int bar = Game.screenWidth / 3;
        g.setColor(0x500000);
        g.fillRect(2, 2, bar, 5);
        g.setColor(0x500050);
        g.fillRect(2, 9, bar, 5);
        if (me.maxHp > 0) {
            g.setColor(0xff2020);
            g.fillRect(2, 2, bar * me.hp / me.maxHp, 5);
        }
        if (me.maxMp > 0) {
            g.setColor(0x4060ff);
            g.fillRect(2, 9, bar * me.mp / me.maxMp, 5);
        }
        // A level at or past the table's end gives 0, which shows no percentage and avoids
        // dividing by zero.
        long need = me.level < expTable.length ? expTable[me.level] : 0;
        // Done in long arithmetic. For example, 250 exp of 1000 shows "25%". When exp is 0 or
        // less, -expDown is used, so 100 down of 1000 shows "-10%".
        String exp = need > 0 ? (me.exp > 0 ? me.exp : -me.expDown) * 100 / need + "%" : "";
        TextFont.main.drawString(g, "Lv " + me.level + " " + exp, bar + 6, 0, 0);
        TextFont.main.drawString(g, TileMap.mapName + " - Khu " + TileMap.zoneId, 2,
                TextFont.main.getHeight() + 2, 0);
    }

    /** Draws small image id, a grey square until its image is there. */
    public static void drawIcon(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        // The centering shifts are half of the 16-unit size that the grey square uses.
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= 8;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= 8;
        }
        // the small images are the effect images (bundled, stored or fetched once)
        EffectImage effect = EffectLoader.getEffect((short) id);
        if (effect != null && effect.image != null) {
            g.drawImage(effect.image, x, y, Graphics.TOP | Graphics.LEFT);
            return;
        }
        g.setColor(0x808080);
        g.fillRect(x, y, 16, 16);
    }

    /** The map's weather, or null when the map has none. */
    public static Weather weather;
    /** How far beyond the screen's sides and top weather particles are kept. */
    public static int weatherMargin = 20;
    /** Cleared when an effect of template id 120 ends. */
    public static boolean effectActive;

    /** Starts the weather the map info names (0: none). */
    public static void setWeather(int mode) {
        weather = mode == Cmd.WEATHER_NONE ? null : new Weather((byte) mode, 40);
    }

    /** Whether the map point (x, y) is on the screen. */
    public static boolean isVisible(int x, int y) {
        // Edges are inclusive, and the HUD strip counts as on screen.
        return cmx + x >= 0 && cmx + x <= Game.screenWidth && cmy + y >= 0 && cmy + y <= Game.screenHeight;
    }

    /** The party (PartyMember), in order. */
    public static Vector party = new Vector();
    /** While set, the tile-anchored images (ImageRenderer) are not drawn. */
    public static boolean drawingDisabled;

    static {
        // the angle tables the thrown things steer by
        Utils.initTables();
    }

    /** Moves the markers the characters threw and the sparkles; these remove themselves. */
    private static void updateThrown() {
        Char me = Char.myChar();
        if (me.activeMarker != null) {
            me.activeMarker.update();
        }
        // My marker moves first, then those of the other characters in list order.
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            if (c.activeMarker != null) {
                c.activeMarker.update();
            }
        }
        // Goes backwards so that a sparkle removing itself does not make the loop skip the next
        // one.
        for (int i = EffectBase.third.size() - 1; i >= 0; i--) {
            ((Sparkles) EffectBase.third.elementAt(i)).update();
        }
    }

    /** Paints the flying markers and the sparkles, in map units (translated by cmx, cmy). */
    private static void paintThrown(ScaledGraphics g) {
        // Only called between the translate calls in paint, so the coordinates are map units.
        // Sparkles paint after the markers and so lie over them.
        Char me = Char.myChar();
        if (me.activeMarker != null) {
            me.activeMarker.draw(g);
        }
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            if (c.activeMarker != null) {
                c.activeMarker.draw(g);
            }
        }
        for (int i = 0; i < EffectBase.third.size(); i++) {
            ((Sparkles) EffectBase.third.elementAt(i)).paint(g);
        }
    }
}
