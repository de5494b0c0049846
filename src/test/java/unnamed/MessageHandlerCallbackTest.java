/*
 * Checks SnackbarQueue's handler. A message with what 0 times a record out only when it is the
 * queue's current or next record, and the record's callback gets event 2. The message for another
 * record and the one with what 1 record nothing. Messages run in posting order when the main
 * looper idles, so next is dismissed before current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerCallbackTest {

    @Test
    public void timeoutCancelsOnlyCurrentOrNextRecord() {
        List<String> dismissed = new ArrayList<>();
        SnackbarQueue queue = new SnackbarQueue();
        queue.currentRecord = new SnackbarQueueRecord(event -> dismissed.add("current " + event));
        queue.nextRecord = new SnackbarQueueRecord(event -> dismissed.add("next " + event));
        SnackbarQueueRecord other = new SnackbarQueueRecord(event -> dismissed.add("other " + event));
        queue.handler.obtainMessage(0, other).sendToTarget();
        queue.handler.obtainMessage(0, queue.nextRecord).sendToTarget();
        queue.handler.obtainMessage(0, queue.currentRecord).sendToTarget();
        queue.handler.obtainMessage(1, other).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("next 2", "current 2"), dismissed);
    }
}
