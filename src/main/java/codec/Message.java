/*
 * Pairs a one-byte code with an in-memory buffer for writing or a read stream over supplied bytes,
 * chosen by which constructor is used. Writers fill getOutput and then collect the result with
 * getBytes, while readers consume getInput, and closeStreams releases whichever side was set up.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Message
{
    public byte code;
    private ByteArrayOutputStream byteOut = null;
    private DataOutputStream output = null;
    private ByteArrayInputStream byteIn = null;
    private DataInputStream input = null;

    public final DataInputStream getInput() {
        return input;
    }
  
    // Creates a message for writing
    public Message(byte code)
    {
        this.code = code;
        this.byteOut = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.byteOut);
    }

    /**
     * Leaves code at zero and both streams null, so getInput and getOutput return null and
     * getBytes throws NullPointerException.
     */
    public Message() {
       
    }
  
    // Creates a message for reading the given bytes
    public Message(byte code, byte[] bytes)
    {
        this.code = code;
        this.byteIn = new ByteArrayInputStream(bytes);
        this.input = new DataInputStream(byteIn);    
    }

    public final DataOutputStream getOutput() {
        return output;
    }

    // ////////////////////////////////////////////////////
    // public close: close input and output
    // ////////////////////////////////////////////////////
    public final void closeStreams()
    {
        try
        {
            // Each constructor sets at most one side, so these null checks skip the stream that
            // was never built.
            if (input != null)
            {
                input.close();
            }
            if (output != null)
            {
                output.close();
            }
        }
        catch (IOException e1)
        {
            // ignored
        }
    }

    // ////////////////////////////////////////////////////
    // public get bytes: bytes written to output
    // ////////////////////////////////////////////////////
    public final byte[] getBytes()
    {
        // Returns a fresh copy of everything written so far, and can be called again after more
        // writes.
        return byteOut.toByteArray();
    }

    // STATIC
    static { Static.regClass(102); cinitclone(); }
    public static void clears() { }
    public static void cinitclone() { }
}
