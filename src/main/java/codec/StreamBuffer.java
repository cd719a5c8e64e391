/*
 * Wraps a byte array in data streams, either to write primitives into memory or to read them back,
 * and carries a byte tag. The constructor picks the mode: the tag-only one builds the output pair,
 * the tag-and-bytes one builds the input pair, and the no-argument one builds neither.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamBuffer {
    public final DataInputStream getInput() {
        return this.input;
    }
    public final DataOutputStream getOutput() {
        return this.output;
    }
    /**
     * Left at 0 by the no-argument constructor.
     */
    public byte tag;
    private ByteArrayInputStream byteIn;
    private ByteArrayOutputStream byteOut = null;
    private DataInputStream input;
    private DataOutputStream output = null;

    static {
        Static.regClass(102);
        cinitclone();
    }

    public StreamBuffer() {
        byteIn = null;
        input = null;
    }

    // Write mode: data goes to an in-memory buffer.
    public StreamBuffer(byte tag) {
        byteIn = null;
        input = null;
        this.tag = tag;
        byteOut = new ByteArrayOutputStream();
        output = new DataOutputStream(byteOut);
    }

    // Read mode: data is read from the given bytes.
    public StreamBuffer(byte tag, byte[] data) {
        byteIn = null;
        input = null;
        this.tag = tag;
        byteIn = new ByteArrayInputStream(data);
        input = new DataInputStream(byteIn);
    }

    public static void cinitclone() {}

    /**
     * The null checks let this run in any mode, closing only the streams that exist.
     */
    public final void close(){
        try {
            if(input != null){
                input.close();
            }
            if(output != null) {
                this.output.close();
            }
        }catch(IOException e) {}
    }

    /**
     * Needs the tag-only constructor, since the others leave byteOut null.
     */
    public final byte[] getBytes(){
        return byteOut.toByteArray();
    }

    public static void clears() {}
}
