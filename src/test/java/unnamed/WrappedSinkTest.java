/*
 * Writes through a WrappedSink into a ChannelSink over a byte stream, then checks what happens on
 * close. Closing sets the channel's state to 3, detaches the wrapper's timeout to Timeout.NONE,
 * and zeroes the inner timeout. Afterwards a flush does nothing and a write throws. Byte counts
 * outside the buffer are refused before anything is written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class WrappedSinkTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ChannelSink channel = new ChannelSink(out);
    private final WrappedSink sink = new WrappedSink(channel);

    @Test
    public void writesToStreamUntilClosedThenDetachesTimeoutAndSetsState3() {
        Buffer buffer = new Buffer().write("hello world".getBytes());
        // Only 5 of the 11 bytes are written, so 6 stay in the buffer.
        sink.write(buffer, 5);
        sink.flush();
        assertEquals("hello", out.toString());
        assertEquals(6, buffer.size);

        Timeout inner = channel.sink.timeout();
        // The inner timeout gets nonzero values so the close can be seen to clear both of them.
        inner.timeoutNs = 9;
        inner.deadlineNanoTime = 9;
        sink.close();
        assertEquals(3, channel.state);
        assertSame(Timeout.NONE, sink.timeout.delegate);
        assertEquals(0, inner.timeoutNs + inner.deadlineNanoTime);
        // A flush after close throws nothing, while the write that follows throws. The output
        // still holds only "hello".
        sink.flush();
        assertThrows(IllegalStateException.class, () -> sink.write(buffer, 1));
        assertEquals("hello", out.toString());
    }

    @Test
    public void refusesByteCountOutsideBuffer() {
        Buffer buffer = new Buffer().write(new byte[3]);
        // A count above the buffer's 3 bytes and a negative count both throw, and nothing reaches
        // the stream.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.write(buffer, 4));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.write(buffer, -1));
        assertEquals(0, out.size());
    }
}
