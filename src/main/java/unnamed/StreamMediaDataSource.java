/*
 * Exposes a SeekableInputStream to Android media APIs through MediaDataSource. It keeps its own
 * idea of the stream offset and seeks only when a read asks for a different offset. Size is
 * reported as unknown, and every failure becomes a -1 return, not an exception.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    /**
     * Offset the stream is believed to sit at; -1 after an error or end of data marks it unknown,
     * which forces a seek on the next read.
     */
    public long position = 0;
    public final SeekableInputStream stream;

    public StreamMediaDataSource(SeekableInputStream seekableInputStream) {
        this.stream = seekableInputStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 is MediaDataSource's value for a size that is not known.
        return -1L;
    }

    @Override
    public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
        if (size == 0) {
            return 0;
        }
        if (offset < 0) {
            return -1;
        }
        try {
            long current = this.position;
            SeekableInputStream seekableInputStream = this.stream;
            if (current != offset) {
                // Seeking past the readable data is not possible.
                if (current >= 0 && offset >= current + seekableInputStream.available()) {
                    return -1;
                }
                seekableInputStream.seek(offset);
                this.position = offset;
            }
            // Reads never ask for more than the stream reports available, so a read near the end
            // returns fewer bytes than requested.
            if (size > seekableInputStream.available()) {
                size = seekableInputStream.available();
            }
            int read = seekableInputStream.read(buffer, bufferOffset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
            this.position = -1L;
            return -1;
        }
        // Reached when read returns a negative count; the position is marked unknown just as on an
        // IOException.
        this.position = -1L;
        return -1;
    }
}
