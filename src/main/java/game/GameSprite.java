/*
 * Keeps a list of particles in scaled coordinates, and moves and draws them each frame in one of
 * two modes chosen by kind. With kind constants20[0], each particle falls a fixed step, drifts by
 * its dx, cycles its tick through its period for the animation frame, and respawns once it leaves
 * the view. With kind constants20[2], particles fall and slide at speeds set by their layer, shift
 * by a parallax offset, and wrap sideways. Both images and both sprites are static, so every
 * instance shares them, and the static initializer fills constants20 before any instance is built.
 */
package game;

import javax.microedition.lcdui.Image;

public final class GameSprite extends BaseSprite {

	private static Image tuyetImage;

	private static Image cobayImage;

	private SpriteList list;

	private byte kind;
	private int count;
	/**
	 * Built by the first constructor of the matching kind and reused by every later instance.
	 */
	private static Sprite cobaySprite;
	private static Sprite tuyetSprite;
	/**
	 * Filled once by initConstants; every scale, step and bound in this class reads from it.
	 */
	private static int[] constants20;

	static {
		Static.regClass(86);
		// Runs at class load, so constants20 and both images exist before the first constructor or
		// update.
		cinitclone();
	}

	/**
	 * Positions are kept in tenths of a pixel.
	 */
	public final void update() {
		byte b;
		if ((b = kind) != constants20[0]) {
			if (b != constants20[1]) {
				if (b != constants20[2]) {
					return;
				}
				for (int i = constants20[3]; i < count; i++) {
					final Particle s = (Particle) list.elementAt(i);
					// Falling speed grows with layer + 1, so higher layers drop faster.
					s.y += (s.layer + constants20[0]) * constants20[9];
					// Shift binds looser than +, so this adds (layer + 1) * 2, e.g. 2 for layer 0
					// and 6 for layer 2.
					s.x += s.layer + constants20[0] << constants20[0];
					if (s.y / constants20[4] > Camera.y + Loader.screenHeight - (constants20[2] - s.layer) * constants20[10]) {
						respawn(s);
					}
					// parallax shift of the layer
					int shift = Camera.x * (constants20[1] - s.layer) * constants20[11] / constants20[12];
					// With Camera.x 300 and layer 0, the shift is 300 * 2 * 20 / 120 = 100, while
					// layer 2 gets none; a particle that leaves either side jumps one screen width
					// plus 20 the other way, so the layer tiles across the view.
					if (s.x / constants20[4] + shift < Camera.x - constants20[4]) {
						s.x += (Loader.screenWidth + constants20[11]) * constants20[4];
					}
					if (s.x / constants20[4] + shift > Camera.x + Loader.screenWidth + constants20[4]) {
						s.x -= (Loader.screenWidth + constants20[11]) * constants20[4];
					}
				}
			}
			return;
		}
		for (int i = constants20[3]; i < count; i++) {
			final Particle s = (Particle) list.elementAt(i);
			// Adding the scale itself moves the particle down exactly one pixel; dx adds whole
			// pixels of sideways drift.
			s.y += constants20[4];
			s.x += s.dx * constants20[4];
			s.tick += constants20[0];
			// Wrapping at period keeps tick in 0..period-1 for the frame index in render.
			if (s.tick >= s.period) {
				s.tick = constants20[3];
			}
			// The floor sits (3 - layer) * 40 pixels above the screen bottom, e.g. 120 for layer
			// 0; straying past Loader.margin on either side also respawns.
			if (s.y / constants20[4] > Camera.y + Loader.screenHeight - (constants20[2] - s.layer) * constants20[5]
					|| s.x / constants20[4] < Camera.x - Loader.margin
					|| s.x / constants20[4] > Camera.x + Loader.screenWidth + Loader.margin) {
				if (s.y / constants20[4] > constants20[6]) {
					int px = s.x / constants20[4] + Camera.x;
					int py = s.y / constants20[4] + Camera.y;
					new Particle(px, py).period = constants20[7];
					Rand.nextInt(constants20[8]);
				}
				respawn(s);
			}
		}
	}

	public GameSprite(byte kind, int count) {
		this.kind = (byte) constants20[3];
		this.count = (byte) constants20[3];
		this.list = new SpriteList();
		this.kind = kind;
		this.count = count;
		byte b = kind;
		if (kind != constants20[0]) {
			if (b != constants20[1] && (b == constants20[2] && tuyetSprite == null)) {
				tuyetSprite = new Sprite(tuyetImage, constants20[9], constants20[9]);
			}
		} else {
			// This kind ignores the requested count, and the parameter is reassigned so the loop
			// below builds the same number.
			this.count = count = constants20[4];
			if (cobaySprite == null) {
				cobaySprite = new Sprite(cobayImage, constants20[14], constants20[4]);
			}
		}

		// Start positions snap to a grid of constants20[9]-pixel steps from 20 pixels left of and
		// above the camera, then are scaled.
		for (int i = constants20[3]; i < count; i++) {
			final Particle s = new Particle(
					(Camera.x - constants20[11] + Rand.nextInt((Loader.screenWidth + constants20[5]) / constants20[9]) * constants20[9]) * constants20[4],
					(Camera.y - constants20[11] + Rand.nextInt(Loader.screenHeight / constants20[9]) * constants20[9]) * constants20[4]);
			if (kind == constants20[2]) {
				s.layer = Rand.nextInt(constants20[2]);
			} else {
				s.layer = Rand.nextInt(constants20[8]);
			}
			// period is 16 plus four times Rand.nextInt(3), e.g. 24 when it returns 2.
			s.period = constants20[14] + (Rand.nextInt(constants20[2]) << constants20[1]);
			s.dx = Rand.range(constants20[15], constants20[0]);
			s.tick = Rand.nextInt(s.period);
			list.addElement(s);
		}
	}

	public final void render(GraphicsContext g) {
		// Drawing then uses screen coordinates, and the clip starts 200 pixels above the screen
		// and is 200 pixels taller.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(constants20[3], constants20[13], Loader.screenWidth, constants20[7] + Loader.screenHeight);
		byte b;
		if ((b = kind) != constants20[0]) {
			if (b != constants20[1]) {
				if (b != constants20[2]) {
					return;
				}
				for (int i = constants20[3]; i < count; i++) {
					final Particle s;
					// Layer 0 particles still move but are never drawn.
					if ((s = (Particle) list.elementAt(i)).layer > 0) {
						Camera.update();
						if (Menu.instance == null) {
							Menu.instance = new Menu();
						}
						// Here the offset follows Menu.instance.scroll rather than Camera.x, with
						// the same (2 - layer) * 20 / 120 weighting as update.
						int shift = Menu.instance.scroll * (constants20[1] - s.layer) * constants20[11] / constants20[12] - Camera.x;
						tuyetSprite.draw(s.layer, shift + s.x / constants20[4], s.y / constants20[4] - Camera.y,
								constants20[1], constants20[3], g);
					}
				}
			}
			return;
		}
		for (int i = constants20[3]; i < count; i++) {
			final Particle s = (Particle) list.elementAt(i);
			// frame index runs through four frames over one period
			cobaySprite.draw(s.tick / (s.period / constants20[8]), s.x / constants20[4] - Camera.x,
					s.y / constants20[4] - Camera.y, constants20[3], constants20[2], g);
		}
	}

	private void respawn(Particle s) {
		s.x = (Camera.x - constants20[11] + Rand.nextInt((Loader.screenWidth + constants20[5]) / constants20[9]) * constants20[9]) * constants20[4];
		// Re-entry height is Loader.topMargin above the camera, not the constructor's 20 pixels; x
		// uses the constructor's grid.
		s.y = (Camera.y - Loader.topMargin + Rand.nextInt(Loader.screenHeight / constants20[9]) * constants20[9]) * constants20[4];
		if (kind == constants20[2]) {
			s.layer = Rand.nextInt(constants20[2]);
			return;
		}
		s.layer = Rand.nextInt(constants20[8]);
	}

	public static void clears() {
	}

	public static void cinitclone() {
		// Constants are filled first, before anything that may read them.
		initConstants();
		new Menu();
		tuyetImage = Loader.load("/u/tuyet.png");
		cobayImage = Loader.load("/u/cobay.png");
	}

	private static void initConstants() {
		constants20 = new int[16];
		constants20[0] = 1;
		constants20[1] = 2;
		constants20[2] = 3;
		constants20[3] = 0 & (60 ^ 66);
		constants20[4] = 15 + 58 - 66 + 149 ^ 103 + 27 - 105 + 125;
		constants20[5] = 40;
		constants20[6] = 24;
		constants20[7] = 200;
		constants20[8] = 61 + 108 - 159 + 139 ^ 86 + 0 - 71 + 130;
		constants20[9] = 40 ^ 45;
		constants20[10] = 110 ^ 2 ^ (35 ^ 81);
		constants20[11] = 20;
		constants20[12] = 120;
		constants20[13] = -200;
		constants20[14] = 16;
		constants20[15] = -1;
	}
}
