package codec;

import java.util.Vector;

/**
 * Every length, index and value in these tables is read from constants4, so it must be non-null
 * and long enough before cinitclone runs, or a NullPointerException or
 * ArrayIndexOutOfBoundsException is thrown.
 */
public final class CodecTables extends CodecCore {
    private static int[] constants4;

    public static void cinitclone() {
        prepareTables();
        // Each call replaces vectorCache with a new empty Vector, so earlier entries are dropped.
        vectorCache = new Vector<>();
        seed = constants4[2];
        // Slots that are never assigned stay zero, and each index must be below the length read
        // here.
        var b0 = new byte[constants4[7]];
        b0[constants4[1]] = (byte) constants4[1];
        b0[constants4[8]] = (byte) constants4[8];
        b0[constants4[4]] = (byte) constants4[1];
        b0[constants4[9]] = (byte) constants4[1];
        b0[constants4[10]] = (byte) constants4[8];
        b0[constants4[11]] = (byte) constants4[1];
        b0[constants4[12]] = (byte) constants4[1];
        b0[constants4[13]] = (byte) constants4[8];
        b0[constants4[14]] = (byte) constants4[1];
        b0[constants4[15]] = (byte) constants4[1];
        b0[constants4[16]] = (byte) constants4[8];
        b0[constants4[17]] = (byte) constants4[1];
        b0[constants4[18]] = (byte) constants4[1];
        b0[constants4[19]] = (byte) constants4[8];
        b0[constants4[20]] = (byte) constants4[1];
        b0[constants4[21]] = (byte) constants4[1];
        b0[constants4[22]] = (byte) constants4[8];
        b0[constants4[23]] = (byte) constants4[1];
        // The table is filled in a local array and only then stored in the field.
        byteTable = b0;

        var i0 = new int[constants4[24]];
        i0[constants4[4]] = constants4[11];
        i0[constants4[25]] = constants4[10];
        i0[constants4[9]] = constants4[10];
        i0[constants4[10]] = constants4[10];
        i0[constants4[11]] = constants4[8];
        i0[constants4[26]] = constants4[8];
        i0[constants4[12]] = constants4[4];
        i0[constants4[13]] = constants4[4];
        i0[constants4[14]] = constants4[25];
        i0[constants4[27]] = constants4[9];
        i0[constants4[15]] = constants4[9];
        i0[constants4[16]] = constants4[9];
        i0[constants4[17]] = constants4[1];
        intTable = i0;

        var i1 = new int[constants4[19]];
        i1[constants4[1]] = constants4[17];
        i1[constants4[8]] = constants4[28];
        i1[constants4[4]] = constants4[29];
        i1[constants4[25]] = constants4[30];
        i1[constants4[9]] = constants4[31];
        i1[constants4[10]] = constants4[32];
        i1[constants4[11]] = constants4[33];
        i1[constants4[26]] = constants4[34];
        i1[constants4[12]] = constants4[35];
        i1[constants4[13]] = constants4[36];
        i1[constants4[14]] = constants4[37];
        i1[constants4[27]] = constants4[38];
        i1[constants4[15]] = constants4[39];
        i1[constants4[16]] = constants4[40];
        i1[constants4[17]] = constants4[41];
        i1[constants4[24]] = constants4[42];
        i1[constants4[18]] = constants4[43];
        indexTable = i1;
    }

    // Stores the index and derives two fixed-point products from the scale factor.
    private void computeScaled(int index) {
        inputValue = index;
        // The full int product is shifted, so overflow wraps first. The arithmetic shift rounds
        // down: -5 >> 1 gives -3.
        scaledA = scaleFactor * CodecMath.multiply(index) >> constants4[13];
        scaledB = scaleFactor * CodecMath.shift(index) >> constants4[13];
    }
}
