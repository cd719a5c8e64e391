import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ChunkReader
implements Runnable {
    private static int[] constants16;
    private Frame state;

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

    ChunkReader(Frame state) {
        this.state = state;
    }

    public final void run() {
        try {
            while (this.state.running) {
                final ChunkReader chunkReader = this;
                byte kind = this.state.input.readByte();
                if (this.state.encrypted) {
                    kind = Frame.decode(this.state, kind);
                }
                int n;
                int length;
                if (kind == ChunkReader.constants16[0]) {
                    // extended header: the real kind followed by a four-byte length
                    kind = this.state.input.readByte();
                    if (this.state.encrypted) {
                        kind = Frame.decode(this.state, kind);
                    }
                    final byte byte1 = Frame.decode(this.state, this.state.input.readByte());
                    n = Frame.decode(this.state, this.state.input.readByte());
                    final byte byte2 = Frame.decode(this.state, this.state.input.readByte());
                    final byte byte3 = Frame.decode(this.state, this.state.input.readByte());
                    length = (byte1 & ChunkReader.constants16[1]) << ChunkReader.constants16[2]
                            | (n & ChunkReader.constants16[1]) << ChunkReader.constants16[3]
                            | (byte2 & ChunkReader.constants16[1]) << ChunkReader.constants16[4]
                            | byte3 & ChunkReader.constants16[1];
                } else if (this.state.encrypted) {
                    final byte byte4 = this.state.input.readByte();
                    n = this.state.input.readByte();
                    length = (Frame.decode(this.state, byte4) & ChunkReader.constants16[1]) << ChunkReader.constants16[4]
                            | Frame.decode(this.state, (byte) n) & ChunkReader.constants16[1];
                } else {
                    length = this.state.input.readUnsignedShort();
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
                    if ((read = chunkReader.state.input.read(array, n, array.length - n)) > 0) {
                        n += read;
                        final Frame frame = chunkReader.state;
                        frame.bytesRead += n + ChunkReader.constants16[6];
                        final int total = Frame.current().bytesRead + Frame.current().bytesWritten;
                        new StringBuilder(String.valueOf(total / ChunkReader.constants16[7])).append(".")
                                .append(total % ChunkReader.constants16[7] / ChunkReader.constants16[8]).append("Kb");
                    }
                }
                if (n < length) {
                    throw new EOFException();
                }
                if (chunkReader.state.encrypted) {
                    for (int j = ChunkReader.constants16[5]; j < array.length; ++j) {
                        array[j] = Frame.decode(chunkReader.state, array[j]);
                    }
                }
                final Message message = new Message(kind, array);
                try {
                    if (message.type == ChunkReader.constants16[10]) {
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
        if (this.state.running) {
            if (this.state.handler != null) {
                if (System.currentTimeMillis() - this.state.lastTime > 500L) {
                    Watchdog.timeout.onTimeout();
                }
                else {
                    FrameTimer.pause();
                }
            }
            if (this.state.connection != null) {
                Frame.disconnect(this.state);
            }
        }
    }

    private void dispatch(final Message message) throws IOException {
        final byte byte1 = message.input().readByte();
        this.state.key = new byte[byte1];
        for (int i = ChunkReader.constants16[5]; i < byte1; ++i) {
            this.state.key[i] = message.input().readByte();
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
