public final class ItemOption {
	/**
	 * Builds the text on first call and caches it, so later changes to count or template are not
	 * shown.
	 */
	public final String getText() {
		// Any code other than the three in constants inserts count as a plain integer, so count 25
		// gives "25".
		if (text == null)
			if (template.code != constants[0] &&
					template.code != constants[1] &&
					template.code != constants[2])
				 text =
						Util.replaceAll(
								template.name
								,"#"
								,String.valueOf(count)
								);
			else {
				// these types show the value divided by 1000
				float scaledValue =
						count / (float) 1000;

				// Count 2500 gives "2.5"; float text keeps ".0", so 3000 gives "3.0".
				text =
						Util.replaceAll(
										template.name,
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
		// The three slots evaluate to 62, 64 and 70, the template codes whose count getText
		// divides by 1000.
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
	public Tag template;
	public int count;
}
