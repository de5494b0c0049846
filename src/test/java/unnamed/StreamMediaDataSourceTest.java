/*
 * Checks readAt on a source over a ten-byte stream holding 0 to 9. The checks cover the count
 * returned, where bytes land in the buffer, -1 at or past the end, and recovery after a failed
 * seek has left the position at -1.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamMediaDataSourceTest {
    private final StreamMediaDataSource source =
            new StreamMediaDataSource(new SeekableInputStream(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}));
    private final byte[] buffer = new byte[8];

    @Test
    public void readsAtAnyOffsetAndMinusOnePastTheEnd() {
        // Bytes 6, 7 and 8 go to buffer[1..3], and the rest of the buffer is untouched.
        assertEquals(3, source.readAt(6, buffer, 1, 3));
        assertArrayEquals(new byte[] {0, 6, 7, 8, 0, 0, 0, 0}, buffer);
        assertEquals(2, source.readAt(1, buffer, 0, 2));
        assertEquals(2, buffer[1]);
        // Only bytes 8 and 9 remain, so 2 comes back even though 8 were asked for.
        assertEquals(2, source.readAt(8, buffer, 0, 8));
        assertEquals(-1, source.readAt(10, buffer, 0, 1));
        assertEquals(-1, source.readAt(12, buffer, 0, 1));
    }

    @Test
    public void failedSeekSetsPositionMinusOneAndNextReadSeeksAgain() {
        source.position = -1;
        assertEquals(-1, source.readAt(11, buffer, 0, 1));
        assertEquals(-1, source.position);
        // Even with the position left at -1, the next read seeks to 4 again. After one byte the
        // position is 5.
        assertEquals(1, source.readAt(4, buffer, 0, 1));
        assertEquals(4, buffer[0]);
        assertEquals(5, source.position);
    }
}
