/*
 * Reads framed chunks from the session's input stream on its own thread until the session stops
 * being connected or the stream fails. Each frame is a kind byte and a length: either a two-byte
 * length, or an extended-header marker followed by the real kind and a four-byte length. When the
 * session is encrypted, header and body bytes pass through SocketSession.decipher in stream order.
 * A chunk tagged as a key installs a new session key and turns encryption on, and any other chunk
 * goes to the session handler. If reading ends while the session still counts as connected, the
 * controller is told and the socket is shut down.
 */
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkReader
implements Runnable {
    /**
     * Table of masks, shift counts, sizes and tags used by run and dispatch; the static
     * initializer fills it, so it is ready before any instance runs.
     */
    private static int[] constants16;
    SocketSession session;

    static {
        Static.regClass(80);
        cinitclone();
    }

    private static void initConstants() {
        ChunkReader.constants16 = new int[12];
        ChunkReader.constants16[0] = Cmd.LONG_FRAME;
        ChunkReader.constants16[1] = 255;
        ChunkReader.constants16[2] = 24;
        ChunkReader.constants16[3] = 16;
        ChunkReader.constants16[4] = 8;
        ChunkReader.constants16[5] = 0;
        ChunkReader.constants16[6] = 5;
        ChunkReader.constants16[7] = 1024;
        ChunkReader.constants16[8] = 102;
        ChunkReader.constants16[9] = -1;
        ChunkReader.constants16[10] = Cmd.KEY;
        ChunkReader.constants16[11] = 1;
    }

    ChunkReader(SocketSession session) {
        this.session = session;
    }

    /**
     * Each pass reads one whole frame, header then body, before handing it on, so frames are
     * processed strictly in arrival order.
     */
    public final void run() {
        try {
            while (this.session.connected) {
                byte kind = this.session.in.readByte();
                if (this.session.encrypted) {
                    kind = SocketSession.decipher(this.session, kind);
                }
                int n;
                int length;
                if (kind == ChunkReader.constants16[0]) {
                    // extended header: the real kind followed by a four-byte length
                    kind = this.session.in.readByte();
                    if (this.session.encrypted) {
                        kind = SocketSession.decipher(this.session, kind);
                    }
                    final byte byte1 = SocketSession.decipher(this.session, this.session.in.readByte());
                    n = SocketSession.decipher(this.session, this.session.in.readByte());
                    final byte byte2 = SocketSession.decipher(this.session, this.session.in.readByte());
                    final byte byte3 = SocketSession.decipher(this.session, this.session.in.readByte());
                    // Big-endian assembly: bytes 00 01 00 00 give 65536; a first byte of 0x80 or
                    // more makes the int negative, and the check below rejects it.
                    length = (byte1 & ChunkReader.constants16[1]) << ChunkReader.constants16[2]
                            | (n & ChunkReader.constants16[1]) << ChunkReader.constants16[3]
                            | (byte2 & ChunkReader.constants16[1]) << ChunkReader.constants16[4]
                            | byte3 & ChunkReader.constants16[1];
                } else if (this.session.encrypted) {
                    final byte byte4 = this.session.in.readByte();
                    n = this.session.in.readByte();
                    // Two deciphered bytes form a big-endian unsigned length from 0 to 65535.
                    length = (SocketSession.decipher(this.session, byte4) & ChunkReader.constants16[1]) << ChunkReader.constants16[4]
                            | SocketSession.decipher(this.session, (byte) n) & ChunkReader.constants16[1];
                } else {
                    length = this.session.in.readUnsignedShort();
                }
                if (length < ChunkReader.constants16[5]) {
                    throw new IOException("Invalid chunk length: " + length);
                }
                // the buffer grows with the data actually received, up to the announced length
                byte[] array = new byte[Math.min(length, 0xFFFF)];
                int read = ChunkReader.constants16[5];
                n = ChunkReader.constants16[5];
                // The loop stops when the announced length is filled or when read returns -1 at
                // end of stream.
                while (read != ChunkReader.constants16[9] && n < length) {
                    if (n == array.length) {
                        // Example: for a length of 200000 the buffer starts at 65535, doubles to
                        // 131070 and is then capped at 200000.
                        array = Arrays.copyOf(array, (int) Math.min(length, array.length * 2L));
                    }
                    if ((read = this.session.in.read(array, n, array.length - n)) > 0) {
                        n += read;
                        this.session.receiveCount += n + ChunkReader.constants16[6];
                        final int total = SocketSession.getInstance().receiveCount + SocketSession.getInstance().bytesSent;
                        new StringBuilder(String.valueOf(total / ChunkReader.constants16[7])).append(".")
                                .append(total % ChunkReader.constants16[7] / ChunkReader.constants16[8]).append("Kb");
                    }
                }
                // A stream that ends before the body is complete counts as a failure, which leaves
                // the loop for the cleanup below.
                if (n < length) {
                    throw new EOFException();
                }
                // The body is deciphered only once it is fully read and after its header, which
                // keeps the bytes in stream order.
                if (this.session.encrypted) {
                    for (int j = ChunkReader.constants16[5]; j < array.length; ++j) {
                        array[j] = SocketSession.decipher(this.session, array[j]);
                    }
                }
                final ChunkCodec message = new ChunkCodec(kind, array);
                try {
                    // Key chunks are used up here and never reach the handler; a handler exception
                    // is printed and reading goes on with the next chunk.
                    if (message.tag == ChunkReader.constants16[10]) {
                        this.dispatch(message);
                        continue;
                    }
                    this.session.handler.handle(message);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        catch (Exception exception2) {
            // the stream failed; cleanup follows below
        }
        // With connected still true, the loop can only have ended through an exception. More than
        // 500 ms since the session timestamp counts as a dropped connection, and anything sooner
        // counts as a failed connect.
        if (this.session.connected) {
            if (this.session.handler != null) {
                if (System.currentTimeMillis() - this.session.timestamp > 500L) {
                    Controller.onDisconnected();
                }
                else {
                    Controller.onConnectFailed();
                }
            }
            if (this.session.socket != null) {
                SocketSession.shutdown(this.session);
            }
        }
    }

    /**
     * Reads a length byte and then that many key bytes from the chunk body, replacing the session
     * key.
     */
    private void dispatch(final ChunkCodec message) throws IOException {
        final byte keyLength = message.getInput().readByte();
        this.session.key = new byte[keyLength];
        for (int i = ChunkReader.constants16[5]; i < keyLength; ++i) {
            this.session.key[i] = message.getInput().readByte();
        }
        // chain the key: each byte is xored with the one before it
        for (int j = ChunkReader.constants16[5]; j < this.session.key.length - ChunkReader.constants16[11]; ++j) {
            // Example: key 01 02 04 becomes 01 03 07, because each byte is xored with the
            // already-chained byte before it.
            this.session.key[j + ChunkReader.constants16[11]] ^= this.session.key[j];
        }
        // This compares two constants, so encryption is switched on whenever a key arrives, even
        // an empty one.
        this.session.encrypted = (ChunkReader.constants16[11] != 0);
    }

    /**
     * Called from the static initializer to fill the constant table.
     */
    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
