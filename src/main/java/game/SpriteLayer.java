/*
 * Keeps a list of sprites: updateSprites ticks and prunes them, and the two paint methods draw
 * them in a main pass and a late pass at the same positions. Every loop reads a shared constant
 * table. The static initializer fills that table through cinitclone, so the table is ready before
 * any instance method runs.
 */
package game;

public class SpriteLayer {

	public SpriteList sprites;
	private static int[] constants11;
	
	static {
		Static.regClass(148);
		cinitclone();
	}
	
	public SpriteLayer() {
		sprites = new SpriteList();
	}
	
	public final void updateSprites(byte mode, int state) {
		for (int i = constants11[0]; i < sprites.size(); ++i) {
			Sprite sprite = (Sprite)sprites.elementAt(i);

			if (sprite != null) {
				sprite.tick();
				// Finished sprites are removed during the scan. Decrementing i keeps the next
				// sprite, which shifts into this slot, from being skipped.
				if (sprite.done) { sprites.removeElement(sprite); i--; }
			}
		}
		// Either mode and state pairing below clears the whole list after ticking.
		if ((mode == 0) && (state == constants11[2])) sprites.removeAllElements();
		
		if ((mode == constants11[3]) && (state == 0)) sprites.removeAllElements();
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	public final void paintSprites(Graphics g, int x, int y, int offset) {
		for (int i = constants11[0]; i < sprites.size(); ++i) {
			Sprite sprite = (Sprite)sprites.elementAt(i);

			if (sprite != null) {
				int drawY = y;
				
				// shifted sprites are drawn below the given offset
				if (sprite.shifted) drawY = y + offset + constants11[1];
				
				sprite.paint(g, x, drawY);
			}
		}
	}
	
	public final void paintSpritesLate(Graphics g, int x, int y, int offset) {
		for (int i = constants11[0]; i < sprites.size(); ++i) {
			Sprite sprite = (Sprite)sprites.elementAt(i);

			if (sprite != null) {
				int drawY = y;
				
				if (sprite.shifted) drawY = y + offset + constants11[1];
				
				sprite.paintLate(g, x, drawY);
			}
		}
	}
	
	private static void initConstants() {
		constants11 = new int[4];
		constants11[0] = (149 + 114 - 113 + 0 ^ 17 + 79 - 26 + 90) & (120 + 154 - 126 + 10 ^ 143 + 7 - -8 + 10 ^ -" ".length());
		constants11[1] = (0x80 ^ 0x84);
		constants11[2] = (0xDB ^ 0x8F ^ (0xFA ^ 0xA0));
		constants11[3] = " ".length();
	}

	public static void clears() {
	}
}
