/*
 * Holds one effect's header bytes, byte buffers, images, entries and nodes as public fields. A
 * static table filled when the class loads gives the default version byte and the slot count for
 * the frames and data arrays.
 */
import javax.microedition.lcdui.Image;

public final class EffectData {
	static {
		Static.regClass(34);
	}
    public byte version = (byte) EffectData.sizes[0];    
    public byte tag;
    public byte kind;
    public byte flag;
    public int offset;
    public byte[] data;
	public byte[] payload;
    public short size;
	public byte[] extra;
	public byte[][] frames;
	public byte[][] chunks;
	public Image[] images;
	public EffectEntry[] entries;
	public Node[] nodes;
	public String label;

	private static int[] sizes;

	static {
		cinitclone();
	}

	public static void cinitclone(){
		initSizes();
	}

	public EffectData() {
		// Both arrays get sizes[1] slots, four, so frames starts with four unset references and
		// data with four zero bytes.
		frames = new byte[sizes[1]][];
		data = new byte[sizes[1]];
	}

	private static void initSizes(){
		sizes = new int[2];
		sizes[0] = (0x41 ^ 0x60 ^ (0x1ac ^ 0x1eb)) & (" ".length() ^ (0x132 ^ 0x123));
		sizes[1] = 4;
	}

	public static void clears(){}
}
