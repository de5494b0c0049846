/*
 * Periodic maintenance for a connection pool, running as a named background task. Each run counts
 * connections in use and idle ones, tracking the idle one that has waited longest. If that idle
 * time has reached the keep-alive limit, or there are more idle connections than the pool allows,
 * it removes and closes that one connection and asks to run again at once. Otherwise it returns
 * how long to wait before the oldest idle connection can expire, or -1 to stop when the pool is
 * empty.
 */
package unnamed;

import java.net.Socket;

public final class IdleConnectionCleanup extends NamedRunnable {
    public final ConnectionPool pool;

    public IdleConnectionCleanup(ConnectionPool connectionPool, String name) {
        super(name, true);
        this.pool = connectionPool;
    }

    // Returns the delay in nanoseconds until the next run, or -1 when the pool holds no connections.
    @Override
    public final long runCleanup() {
        long delay;
        ConnectionPool connectionPool = this.pool;
        long nanoTime = System.nanoTime();
        int idleCount = 0;
        long longestIdle = Long.MIN_VALUE;
        RealConnection longestIdleConnection = null;
        int inUseCount = 0;
        for (RealConnection connection : connectionPool.connections) {
            // Each connection's lock is held while its allocations are pruned and its idle time is
            // read, so these values are consistent for that connection.
            synchronized (connection) {
                if (connectionPool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                    inUseCount++;
                } else {
                    idleCount++;
                    long idleDuration = nanoTime - connection.idleAtNs;
                    if (idleDuration > longestIdle) {
                        longestIdleConnection = connection;
                        longestIdle = idleDuration;
                    }
                }
            }
        }
        long keepAlive = connectionPool.keepAliveDurationNs;
        // Example: keep-alive of 300 s, the oldest idle for 100 s and idle count within the limit
        // give a delay of 200 s. With nothing idle but something in use, the full keep-alive is
        // waited.
        if (longestIdle < keepAlive && idleCount <= connectionPool.maxIdleConnections) {
            if (idleCount > 0) {
                delay = keepAlive - longestIdle;
            } else if (inUseCount > 0) {
                delay = keepAlive;
            } else {
                delay = -1;
            }
        } else {
            boolean evicted = false;
            // This branch needs at least one idle connection, since it needs longestIdle at or
            // past keep-alive or more idle connections than the maximum, so longestIdleConnection
            // is set here.
            synchronized (longestIdleConnection) {
                // Re-checked under the lock because the connection may have gained calls or gone
                // idle again since the scan. If idleAtNs changed, the sum no longer equals
                // nanoTime, and the connection is left in place.
                if (longestIdleConnection.calls.isEmpty() && longestIdleConnection.idleAtNs + longestIdle == nanoTime) {
                    // Marked before removal so the connection takes no new exchanges once it is
                    // out of the pool.
                    longestIdleConnection.noNewExchanges = true;
                    connectionPool.connections.remove(longestIdleConnection);
                    evicted = true;
                }
            }
            if (evicted) {
                // The socket is closed after leaving the connection's lock. Checked exceptions
                // from close are dropped, while assertion errors and runtime exceptions still
                // propagate.
                Socket socket = longestIdleConnection.socket;
                try {
                    socket.close();
                } catch (AssertionError e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
                if (connectionPool.connections.isEmpty()) {
                    // With the pool now empty, further scheduled cleanup runs are dropped.
                    connectionPool.cleanupQueue.cancelAll();
                }
            }
            // Zero asks the scheduler to run again at once, so each call removes at most one
            // connection and any further candidates are handled on the following runs.
            delay = 0;
        }
        return delay;
    }
}
