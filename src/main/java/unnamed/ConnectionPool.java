package unnamed;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Open connections kept for reuse. Idle ones are closed by IdleConnectionCleanup once they pass
 * keep-alive or more than maxIdleConnections are idle.
 */
public final class ConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final ConcurrentLinkedQueue<RealConnection> connections = new ConcurrentLinkedQueue<>();
    public final TaskQueue cleanupQueue = new TaskQueue();
    private final IdleConnectionCleanup cleanupTask = new IdleConnectionCleanup(this, "ConnectionPool cleanup");

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /**
     * Adds a connection and runs the cleanup at once.
     */
    public void put(RealConnection connection) {
        connections.add(connection);
        cleanupQueue.schedule(cleanupTask, 0);
    }

    /**
     * Drops the calls of connection that were let go without being released, and returns how many
     * calls still hold it. A connection whose calls were all let go counts as idle since keep-alive
     * ago, so that the next cleanup closes it.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        for (Iterator<Reference<?>> it = connection.calls.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.calls.isEmpty()) {
                    connection.idleAtNs = now - keepAliveDurationNs;
                }
            }
        }
        return connection.calls.size();
    }
}
