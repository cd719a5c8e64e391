/**
 * One step of a server-driven effect (EffectAuto): the regions drawn together, each an offset
 * (offsetsX[i], offsetsY[i]) and the index (frameIndexes[i]) of its EffectFrame in the effect's
 * image.
 */
public final class EffectPiece {
    /**
     * The three arrays run in parallel: index i of each describes the same region.
     */
    public short[] offsetsX;
    public short[] offsetsY;
    public byte[] frameIndexes;
}
