/*
 * Holds a byte tag with a payload in either write mode, an in-memory output stream whose bytes
 * getBytes returns, or read mode, a given array wrapped for reading through getDataIn.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStreamBuffer
{
  public byte tag;
  private ByteArrayOutputStream byteOut = null;
  private DataOutputStream dataOut = null;
  private ByteArrayInputStream byteIn = null;
  private DataInputStream dataIn = null;
  static { Static.regClass(102);cinitclone(); }
public final DataInputStream getDataIn(){return this.dataIn;}
/**
 * Write mode: dataIn stays null, so getDataIn returns null.
 */
public ByteStreamBuffer(byte paramByte) { this.tag = paramByte;this.byteOut = new ByteArrayOutputStream();this.dataOut = new DataOutputStream(this.byteOut); }
public static void clears(){}
public ByteStreamBuffer() {}
/**
 * Read mode: byteOut stays null, so getBytes must not be called.
 */
public ByteStreamBuffer(byte paramByte, byte[] paramArrayOfByte) { this.tag = paramByte;this.byteIn = new ByteArrayInputStream(paramArrayOfByte);this.dataIn = new DataInputStream(this.byteIn); }
public final DataOutputStream getDataOut(){return this.dataOut;}
public static void cinitclone(){}
public final void closeStreams() {
    try {
      if (this.dataIn != null) {
        this.dataIn.close();
      }
      // The null checks let either mode close; any IOException is swallowed.
      if (this.dataOut == null) {
        return;
      }
      this.dataOut.close();return;
    }
    catch (IOException localIOException) {}
  }
/**
 * Closing a ByteArrayOutputStream has no effect, so this still works after closeStreams.
 */
public final byte[] getBytes(){return this.byteOut.toByteArray();}
}
