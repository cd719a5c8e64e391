package app.codec3;

public final class Spec {
	public short width;
	public boolean visible;
	public byte mode;
	public short height;
	public byte kind;
	public String title;
	public String label;
	public byte level;
	public short weight;

	static {
		Static.regClass(3);
		cinitclone();
	}

	public static void cinitclone() {
	}

	/**
	 * Parameters land in differently named fields: type sets width, group kind, clazz mode,
	 * support level, thickness height, pArity weight.
	 */
	public Spec(short type, byte group, byte clazz, String name, String description, byte support, short thickness, short pArity, boolean pTransient) {
		width = type;
		kind = group;
		mode = clazz;
		title = name;
		label = description;
		level = support;
		height = thickness;
		weight = pArity;
		visible = pTransient;
	}

	public static void clears() {
	}
}
