/*
 * Holds a packet's type, subtype and short id, with no behavior.
 */
package codec;

public final class Packet {

	static {
        Static.regClass(66);
        cinitclone();
	}

	public static void cinitclone() {
	}

	public byte type;
	public short id;
	public byte subtype;

	public static void clears() {
	}
}
