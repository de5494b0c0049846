package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The snackbar being shown and the one to show next. Timeout messages (what 0, obj the record) go
 * to the handler, which hands them to a {@link MessageHandlerCallback}.
 */
public final class SnackbarQueue {

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(this));
    public SnackbarQueueRecord currentRecord;
    public SnackbarQueueRecord nextRecord;

    /**
     * Drops the record's pending messages and tells its callback to dismiss for the given event.
     */
    public void cancelRecord(SnackbarQueueRecord record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
    }
}
