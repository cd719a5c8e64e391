/*
 * Holds one effect's data in public fields, with a constructor that sizes its byte arrays from a
 * static table filled when the class loads.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

public final class EffectData {
    public byte[] bytes;
    public short width;
    private static int[] sizes;
    public int count;
    public byte flag;
    public byte[][] frames;
    public byte kind;
    public byte[] palette;
    public byte mode;
    public byte code;
    public byte[][] tiles;
    public String label;
    public Image[] images;
    public Cell[] cells;
    public Part[] parts;
    public byte[] extra;

    static {
        Static.regClass(34);
        EffectData.cinitclone();
    }

    public static void cinitclone() {
        EffectData.initSizes();
    }

    public EffectData() {
        // sizes[0] works out to 0 and sizes[1] to 4, so a new instance starts with code 0, four
        // null frame rows and four bytes.
        this.code = (byte)sizes[0];
        this.frames = new byte[sizes[1]][];
        this.bytes = new byte[sizes[1]];
    }

    private static void initSizes() {
        sizes = new int[2];
        EffectData.sizes[0] = (0x47 ^ 3) & ~(0xc6 ^ 0x82);
        EffectData.sizes[1] = 0x38 ^ 0x3c;
    }

    public static void clears() {
    }
}
