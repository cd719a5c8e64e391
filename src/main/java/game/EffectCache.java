/*
 * Caches one effect entry per id, keyed by the id's decimal string, and fills it from a
 * name-resolved image cache, a bundled "/eff_auto/" PNG, or a server request. loadEffect is the
 * lookup path and may start a request, while loadImage stores the reply's bytes. Both work on the
 * shared effects map and the lastRequestTime throttle.
 */
package game;

import javax.microedition.lcdui.Image;

public final class EffectCache {
	public static ObjectMap effects;
	public static ObjectMap images;

	private static int[] imageOffset;

	static {
		Static.regClass(122);
		cinitclone();
	}

	/**
	 * Replaces both maps, so every cached entry is dropped.
	 */
	public static void cinitclone() {
		initOffsets();
		effects = new ObjectMap();
		images = new ObjectMap();
	}

	public static void loadImage(short id, byte[] data) {
		try {
			EffectImage effect;
			effect = (EffectImage) effects.get(String.valueOf(id));
			if (effect == null) {
				effect = new EffectImage();
			}
			effects.put(String.valueOf(id), effect);
			// Empty data leaves any earlier image in place and only restarts the retry delay.
			if (data.length > 0) {
				effect.image = Image.createImage(data,
						imageOffset[0], data.length);
			} else {
				// no data received: remember the time so the next request is delayed
				effect.lastRequestTime = (int) (System.currentTimeMillis()
						/ 1000);
			}

		} catch (Exception ex) {

		}

	}

	public static EffectImage loadEffect(
			short id) {
		try {
			EffectImage effect;
			effect = (EffectImage) effects.get(String.valueOf(id));
			// An entry whose image is already set is returned untouched, with no further lookup.
			if (effect == null
					|| effect != null && effect.image == null) {
				if (effect == null) {
					effect = new EffectImage();
					effects.put(String.valueOf(id), effect);
				}
				effect.image = ImageCache
						.get(NameTable
						.resolve(String.valueOf(new StringBuilder(
										"effect ").append(id))));
				// retry loading at most once every 10 seconds
				if (effect.image == null
						&& System.currentTimeMillis() / 1000
							- effect.lastRequestTime > 10) {
					// The time is stamped before loading, so a failed attempt at second 100 blocks
					// the next one until second 111, since the difference must exceed 10.
					effect.lastRequestTime = (int) (System
							.currentTimeMillis() / 1000);
					// Negative ids skip the bundled resource and go straight to the server
					// request.
					if (id >= 0) {

						effect.image = ImageLoader
								.loadResource(String
										.valueOf(new StringBuilder(
												"/eff_auto/").append(id)
												.append(".png")));
					}

					if (effect.image == null
							&& ClientState.getInstance().online) {
						GameService.getInstance().requestEffect(id);
						effect.lastRequestTime = (int) (System
								.currentTimeMillis() / 1000);
					}
				}
			}
			return effect;
		} catch (

		Exception ex) {

		}
		// Reached only when an exception was thrown, so callers must handle null.
		return null;
	}

	private static void initOffsets() {
		imageOffset = new int[1];
		int i = 0;
		imageOffset[i++] = (0x26 ^ 0x65) & ~(0x28 ^ 0x6b);

	}

	public static void clears() {

	}
}
