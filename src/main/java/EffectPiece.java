/**
 * One step of a server-driven effect (EffectAuto): the regions drawn together, each an offset
 * (lows[i], highs[i]) and the index (flags[i]) of its EffectFrame in the effect's image.
 */
public final class EffectPiece {
    public short[] lows;
    public short[] highs;
    public byte[] flags;
}
