/*
 * Holds a tag byte plus either an in-memory reader over supplied bytes or a writer that buffers
 * into memory, chosen by constructor. Writers write through getOutput and then take getBytes;
 * readers read through getInput; close shuts whichever stream exists.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ChunkCodec
{
  private ByteArrayInputStream byteIn = null;
  private DataInputStream input = null;
  public byte tag;
  private ByteArrayOutputStream byteOut = null;
  private DataOutputStream output = null;

  static
  {
    Static.regClass(102);
    cinitclone();
  }

  public final DataInputStream getInput()
  {
    return input;
  }

  // Codec for writing: collects data into an in-memory buffer
  public ChunkCodec(byte tag)
  {

    this.tag = tag;
    byteOut = new ByteArrayOutputStream();
    output = new DataOutputStream(byteOut);
  }

  /**
   * Leaves both streams null, so the getters return null and getBytes throws NullPointerException.
   */
  public ChunkCodec()
  {
  }

  // Codec for reading the given bytes
  public ChunkCodec(byte tag, byte[] data)
  {

    this.tag = tag;
    byteIn = new ByteArrayInputStream(data);
    input = new DataInputStream(byteIn);
  }

  public final DataOutputStream getOutput()
  {
    return output;
  }

  public static void cinitclone()
  {
  }

  /**
   * Any IOException from closing is ignored.
   */
  public final void close()
  {
    try
    {
      if (input != null) {
        input.close();
      }

      if (output != null)
        output.close();
    }
    catch (IOException e)
    {
    }
  }

  /**
   * Works only for a writing codec; returns a copy of all bytes written so far.
   */
  public final byte[] getBytes()
  {
    return byteOut.toByteArray();
  }

  public static void clears()
  {
  }

}
