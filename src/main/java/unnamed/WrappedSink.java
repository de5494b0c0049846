package unnamed;

/**
 * A sink over sink.sink with its own timeout and closed flag. close does not close the inner sink.
 */
public final class WrappedSink implements Sink {
    public boolean closed;
    public final ForwardingTimeout timeout;
    public final ChannelSink sink;

    public WrappedSink(ChannelSink sink) {
        super();
        this.sink = sink;
        this.timeout = new ForwardingTimeout(this.sink.sink.timeout());
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (!this.closed) {

            long sourceSize = source.size;
            // Throws when byteCount is negative or larger than source.size.
            if (byteCount < 0L || sourceSize < 0L || sourceSize < byteCount) {

                throw new ArrayIndexOutOfBoundsException();
            }

            Sink target = this.sink.sink;
            target.write(source, byteCount);
        } else {

            throw new IllegalStateException("closed");
        }
    }

    @Override
    public final void flush() {
        // After close, flush does nothing, while write throws.
        if (!this.closed) {
            Sink target = this.sink.sink;
            target.flush();
        }

    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        // Runs once; later calls do nothing. The delegate is swapped to Timeout.NONE before the old
        // one's timeout and deadline are cleared.
        if (!this.closed) {
            this.closed = true;
            ChannelSink channelSink = this.sink;
            // Detach the timeout from the underlying sink.
            ForwardingTimeout forwardingTimeout = this.timeout;
            Timeout oldDelegate = forwardingTimeout.delegate;
            forwardingTimeout.delegate = Timeout.NONE;
            oldDelegate.clearTimeout();
            oldDelegate.clearDeadline();
            channelSink.state = 3;
        }

    }
}
