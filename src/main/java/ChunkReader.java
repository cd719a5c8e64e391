import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkReader
implements Runnable {
    private static int[] constants16;
    SocketSession state;

    static {
        Static.regClass(80);
        cinitclone();
    }

    private static void initConstants() {
        ChunkReader.constants16 = new int[12];
        ChunkReader.constants16[0] = -32;
        ChunkReader.constants16[1] = 255;
        ChunkReader.constants16[2] = 24;
        ChunkReader.constants16[3] = 16;
        ChunkReader.constants16[4] = 8;
        ChunkReader.constants16[5] = 0;
        ChunkReader.constants16[6] = 5;
        ChunkReader.constants16[7] = 1024;
        ChunkReader.constants16[8] = 102;
        ChunkReader.constants16[9] = -1;
        ChunkReader.constants16[10] = -27;
        ChunkReader.constants16[11] = 1;
    }

    ChunkReader(SocketSession state) {
        this.state = state;
    }

    public final void run() {
        try {
            while (this.state.connected) {
                final ChunkReader chunkReader = this;
                byte kind = this.state.in.readByte();
                if (this.state.encrypted) {
                    kind = SocketSession.decipher(this.state, kind);
                }
                int n;
                int length;
                if (kind == ChunkReader.constants16[0]) {
                    // extended header: the real kind followed by a four-byte length
                    kind = this.state.in.readByte();
                    if (this.state.encrypted) {
                        kind = SocketSession.decipher(this.state, kind);
                    }
                    final byte byte1 = SocketSession.decipher(this.state, this.state.in.readByte());
                    n = SocketSession.decipher(this.state, this.state.in.readByte());
                    final byte byte2 = SocketSession.decipher(this.state, this.state.in.readByte());
                    final byte byte3 = SocketSession.decipher(this.state, this.state.in.readByte());
                    length = (byte1 & ChunkReader.constants16[1]) << ChunkReader.constants16[2]
                            | (n & ChunkReader.constants16[1]) << ChunkReader.constants16[3]
                            | (byte2 & ChunkReader.constants16[1]) << ChunkReader.constants16[4]
                            | byte3 & ChunkReader.constants16[1];
                } else if (this.state.encrypted) {
                    final byte byte4 = this.state.in.readByte();
                    n = this.state.in.readByte();
                    length = (SocketSession.decipher(this.state, byte4) & ChunkReader.constants16[1]) << ChunkReader.constants16[4]
                            | SocketSession.decipher(this.state, (byte) n) & ChunkReader.constants16[1];
                } else {
                    length = this.state.in.readUnsignedShort();
                }
                if (length < ChunkReader.constants16[5]) {
                    throw new IOException("Invalid chunk length: " + length);
                }
                // the buffer grows with the data actually received, up to the announced length
                byte[] array = new byte[Math.min(length, 0xFFFF)];
                int read = ChunkReader.constants16[5];
                n = ChunkReader.constants16[5];
                while (read != ChunkReader.constants16[9] && n < length) {
                    if (n == array.length) {
                        array = Arrays.copyOf(array, (int) Math.min((long) length, (long) array.length * 2L));
                    }
                    if ((read = chunkReader.state.in.read(array, n, array.length - n)) > 0) {
                        n += read;
                        final SocketSession frame = chunkReader.state;
                        frame.receiveCount += n + ChunkReader.constants16[6];
                        final int total = SocketSession.getInstance().receiveCount + SocketSession.getInstance().bytesSent;
                        new StringBuilder(String.valueOf(total / ChunkReader.constants16[7])).append(".")
                                .append(total % ChunkReader.constants16[7] / ChunkReader.constants16[8]).append("Kb");
                    }
                }
                if (n < length) {
                    throw new EOFException();
                }
                if (chunkReader.state.encrypted) {
                    for (int j = ChunkReader.constants16[5]; j < array.length; ++j) {
                        array[j] = SocketSession.decipher(chunkReader.state, array[j]);
                    }
                }
                final ChunkCodec message = new ChunkCodec(kind, array);
                try {
                    if (message.tag == ChunkReader.constants16[10]) {
                        this.dispatch(message);
                        continue;
                    }
                    this.state.handler.handle(message);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        catch (Exception exception2) {
            // the stream failed; cleanup follows below
        }
        if (this.state.connected) {
            if (this.state.handler != null) {
                if (System.currentTimeMillis() - this.state.timestamp > 500L) {
                    Controller.onDisconnected();
                }
                else {
                    Controller.onConnectFailed();
                }
            }
            if (this.state.socket != null) {
                SocketSession.shutdown(this.state);
            }
        }
    }

    private void dispatch(final ChunkCodec message) throws IOException {
        final byte byte1 = message.getInput().readByte();
        this.state.key = new byte[byte1];
        for (int i = ChunkReader.constants16[5]; i < byte1; ++i) {
            this.state.key[i] = message.getInput().readByte();
        }
        // chain the key: each byte is xored with the one before it
        for (int j = ChunkReader.constants16[5]; j < this.state.key.length - ChunkReader.constants16[11]; ++j) {
            final byte[] array = this.state.key;
            array[j + ChunkReader.constants16[11]] ^= this.state.key[j];
        }
        this.state.encrypted = (ChunkReader.constants16[11] != 0);
    }

    public static void cinitclone() {
        initConstants();
    }

    public static void clears() {
    }
}
