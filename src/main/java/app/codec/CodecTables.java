package app.codec;

import java.util.Vector;

public final class CodecTables
        extends BaseCodecTables {
    private static int sizeLimit;
    private int rowCount;
    private int colCount;
    private static int seedMask;
    private int bitIndex;
    /**
     * Field initializers read constants4[0] to [2], so that array needs at least three entries
     * before construction; the short cast keeps only the low 16 bits.
     */
    private short shiftAmount = (short) CodecTables.constants4[0];
    private int blockSize;
    private int roundCount;
    private int keyLength;
    private static byte[] sboxBytes;
    private int inputOffset;
    private int outputOffset;
    private int lengthField = CodecTables.constants4[1];
    private int digestLength = CodecTables.constants4[2];
    private int paddingMode;
    private boolean enabled;
    private static int[] constants4;
    private static int[] wordTable;
    private int recordCount;
    private static Vector pending;
    private int tempIndex;
    private static int[] rotorTable;
    private ByteStateBox stateHolder;
    private IntStateBox engine;

    static {
        // Runs once at class load, finishing before any instance initializer reads constants4.
        Static.regClass(35);
        cinitclone();
    }
}
