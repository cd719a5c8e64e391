/*
 * Holds a bitmap fetched by resource id plus integer positions and quarter-scaled offsets derived
 * from them; each constructor seeds the fields and setPosition recomputes them.
 */
package codec2;

public final class SpriteData {
	public Bitmap bitmap;
	public Matrix matrix;
	public byte alpha;
	public int frameIndex;
	public int depth;
	public boolean visible = false;
	public int originX;
	public int originY;
	public int width;
	public int height;
	public long stamp;
	public int baseX;

	static {
		Static.regClass(78);
		cinitclone();
	}

	public static void cinitclone() {}

	public SpriteData(short frame, short resourceId, int rotation,
			int rawfrm) {
		stamp = 0;
		height = frame;
		bitmap = Atlas.getFrame(resourceId);
		frameIndex = rotation;
		baseX = rotation;
		depth = rawfrm;
		originX = rawfrm;
		alpha = (byte) 1;
	}

	public SpriteData(short frame, short resourceId, int utcIndex,
			int baseX, int rotation, int rawfrm) {
		stamp = 0;
		height = frame;
		bitmap = Atlas.getFrame(resourceId);
		this.baseX = rotation;
		originX = baseX;
		frameIndex = rotation;
		depth = rawfrm;
		// Subtraction binds tighter than the shift, so this is (rotation - utcIndex) >> 2, e.g. 10
		// and 2 give 2; negatives round down, so -5 becomes -2.
		originY = rotation - utcIndex >> 2;
		width = 5;
	}

	public final void setPosition(int originX, int originY) {
		frameIndex = originX;
		depth = originY;
		// Offsets are measured from baseX and originX, which setPosition leaves unchanged, e.g. 12
		// with baseX 4 gives 2.
		this.originY = originX - baseX >> 2;
		width = originY - this.originX >> 2;
		// The first constructor sets alpha to 1, the second leaves it 0, and setPosition always
		// sets it to 2.
		alpha = (byte) 2;
	}

	public static void clears() {}
}
