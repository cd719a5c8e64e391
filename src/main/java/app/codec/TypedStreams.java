/*
 * Pairs a type byte with either an in-memory writer or a reader over a given byte array, chosen by
 * the constructor used; callers write through getDataOut and collect the bytes with toByteArray,
 * or read through getDataIn.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class TypedStreams {
	public byte type;
	private ByteArrayOutputStream byteOut = null;
	private DataOutputStream dataOut = null;
	private ByteArrayInputStream byteIn = null;
	private DataInputStream dataIn = null;
	/**
	 * Null unless the instance was built with the buffer-taking constructor.
	 */
	public final DataInputStream getDataIn() {
		return dataIn;
	}
	public TypedStreams() {
		byteIn = null;
		dataIn = null;
	}
public TypedStreams(byte type) {
		byteIn = null;
		dataIn = null;
		this.type = type;
		byteOut = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(this.byteOut);
	}
	public TypedStreams(byte type, byte[] buf) {
		byteIn = null;
		dataIn = null;
		this.type = type;
		byteIn = new ByteArrayInputStream(buf);
		dataIn = new DataInputStream(byteIn);
	}	
	public static void clears() {
	}
	public static void cinitclone() {
	}
	/**
	 * Null unless the instance was built with the type-only constructor.
	 */
	public final DataOutputStream getDataOut() {
		return dataOut;
	}

	/**
	 * Each null check skips the side this instance never opened.
	 */
	public final void closeStreams() {
		try {
			if (dataIn != null)
				dataIn.close();
			if (dataOut != null)
				dataOut.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Requires the type-only constructor, since byteOut is null otherwise.
	 */
	public final byte[] toByteArray() {
		return byteOut.toByteArray();
	}
	static {
		Static.regClass(102);
		cinitclone();
	}
}
