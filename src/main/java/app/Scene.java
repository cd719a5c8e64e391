/*
 * Holds one scene's arrays, images, segments and layers. The static block fills sizes first,
 * because each new instance reads it for its id and array lengths.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Scene {
    private static int[] sizes;
    public byte level;
    public int count;
    public byte kind;
    public byte[] data;
    public byte[] extra;
    public byte[][] frames;
    public byte[][] tiles;
    /**
     * Set from sizes on every construction.
     */
    public byte id = (byte) sizes[0];
    public Image[] images;
    public String label;
    public byte code;
    public byte[] palette;
    public Segment[] segments;
    public Layer[] layers;
    public short flags;

    static {
        Static.regClass(34);
        cinitclone();
    }

    private static void initSizes() {
        sizes = new int[2];
        sizes[0] = (0x47 ^ 0x03) & ~(0xC6 ^ 0x82);
        sizes[1] = 0x39 ^ 0x3D;
    }

    public static void cinitclone() {
        initSizes();
    }

    public Scene() {
        // Only the outer array is made; each row of frames stays null until assigned.
        frames = new byte[sizes[1]][];
        // Same length as the frames outer array.
        data = new byte[sizes[1]];
    }

    public static void clears() {
    }
}
