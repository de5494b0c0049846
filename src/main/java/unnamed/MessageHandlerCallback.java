/*
 * Handler callback that takes message code 0 and cancels the snackbar record carried in the
 * message, with reason 2, if it is still the queue's current or next record.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final SnackbarQueue owner;

    public MessageHandlerCallback(SnackbarQueue snackbarQueue) {
        this.owner = snackbarQueue;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            // Returning false leaves every other code to the Handler's own handling.
            return false;
        }
        SnackbarQueue queue = this.owner;
        SnackbarQueueRecord record = (SnackbarQueueRecord) message.obj;
        synchronized (queue.lock) {
            if (queue.currentRecord == record || queue.nextRecord == record) {
                queue.cancelRecord(record, 2);
            }
        }
        return true;
    }
}
