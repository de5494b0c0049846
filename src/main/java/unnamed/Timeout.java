package unnamed;

/**
 * How long a sink may take: a timeout for each operation and a deadline for all, 0 when not set.
 * NONE is the one no sink waits for.
 */
public class Timeout {
    public static final Timeout NONE = new Timeout();
    public long timeoutNs;
    public long deadlineNanoTime;

    /**
     * Clears the timeout.
     */
    public Timeout clearTimeout() {
        timeoutNs = 0;
        return this;
    }

    /**
     * Clears the deadline.
     */
    public Timeout clearDeadline() {
        deadlineNanoTime = 0;
        return this;
    }
}
