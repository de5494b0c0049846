/*
 * Adapts an OutputStream to the Sink interface. write moves bytes out of a Buffer into the stream,
 * and flush and close pass straight through to it. Each IOException is rethrown as
 * UncheckedIOException, because Sink's methods declare no checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A Sink that writes to an OutputStream.
 */
public final class OutputStreamSink implements Sink {
    private final OutputStream out;
    /**
     * This timeout is only held and handed out by timeout(); no method here reads it.
     */
    private final Timeout timeout = new Timeout();

    public OutputStreamSink(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            source.readTo(out, byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
