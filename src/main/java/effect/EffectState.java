package effect;

public final class EffectState	implements EffectParams {
	private static int[] offsets;

	/**
	 * Needs offsets set with at least four entries first.
	 */
	public EffectState() {
		// node stays null while EffectLoader.flag is set.
		this.node = EffectLoader.flag ? null
				: new EffectNode(EffectConfig.primary, EffectLoader.base
				- offsets[1], EffectLoader.height - EffectRegion.height + offsets[2]);

		this.cache = null;
		this.buffer = new int[offsets[3]];
	}
}
