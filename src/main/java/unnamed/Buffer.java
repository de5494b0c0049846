package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Bytes waiting to be written, oldest first; size is how many it holds.
 */
public final class Buffer {
    public long size;
    private byte[] data = new byte[0];

    public Buffer write(byte[] source) {
        data = Arrays.copyOf(data, (int) size + source.length);
        System.arraycopy(source, 0, data, (int) size, source.length);
        size += source.length;
        return this;
    }

    /**
     * Moves the first byteCount bytes to out.
     */
    public void readTo(OutputStream out, long byteCount) throws IOException {
        out.write(data, 0, (int) byteCount);
        data = Arrays.copyOfRange(data, (int) byteCount, (int) size);
        size -= byteCount;
    }
}
