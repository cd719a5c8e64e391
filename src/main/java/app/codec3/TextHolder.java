package app.codec3;

public final class TextHolder {
	/**
	 * Builds the text on first call and caches it, so later changes to count or holder are not
	 * shown.
	 */
	public final String getText() {
		if (text == null)
			if (holder.type != constants[0] &&
					holder.type != constants[1] &&
					holder.type != constants[2])
				 text =
						TextUtil.replace(
								holder.template
								,"#"
								,String.valueOf(count)
								);
			else {
				// these types show the value divided by 1000
				float scaledValue =
						count / (float) 1000;

				// Count 2500 gives "2.5"; float text keeps ".0", so 3000 gives "3.0".
				text =
						TextUtil.replace(
										holder.template,
										"#",
										String.valueOf(scaledValue)
										);

			}

		return text;
	}

	// constants
	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = (0xf7 ^ 0x87) ^ (0x11 ^ 0x5f);
		constants[1] = 0x21 ^ 0x61;
		constants[2] = (137 + 8 - -45 + 26) ^ (94 + 37 - 16 + 43);

	}

	public static void clears() {
	}

	static {
		Static.regClass(113);
		cinitclone();
	}

	private static int[] constants;
	private String text;
	public TextTemplate holder;
	public int count;
}
