package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * An InputStream over bytes that can move to any position among them.
 */
public final class SeekableInputStream extends ByteArrayInputStream {

    public SeekableInputStream(byte[] bytes) {
        super(bytes);
    }

    public void seek(long position) throws IOException {
        if (position < 0 || position > count) {
            throw new IOException("seek past the end: " + position);
        }
        pos = (int) position;
    }
}
