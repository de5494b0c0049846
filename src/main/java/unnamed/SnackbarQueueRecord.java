package unnamed;

/**
 * A snackbar in the {@link SnackbarQueue}, with the callback that dismisses it.
 */
public final class SnackbarQueueRecord {

    /**
     * Dismisses a snackbar; event 2 is a timeout.
     */
    public interface Callback {
        void dismiss(int event);
    }

    public final Callback callback;

    public SnackbarQueueRecord(Callback callback) {
        this.callback = callback;
    }
}
