package unnamed;

import java.io.OutputStream;

/**
 * The writing side of a channel: sink writes to its stream, and state tells how far the exchange
 * on it has come (3 once the request body is written).
 */
public final class ChannelSink {
    public final Sink sink;
    public int state;

    public ChannelSink(OutputStream out) {
        this.sink = new OutputStreamSink(out);
    }
}
