/*
 * Tests IdleConnectionCleanup on a ConnectionPool of at most 5 idle connections kept alive for 5
 * minutes. The idleFor helper backdates a connection's idleAtNs by some minutes and adds it
 * straight to the pool's list, so runCleanup sees it as idle for that long. runCleanup returns 0
 * after closing one connection, meaning run again at once. Otherwise it returns the nanoseconds to
 * wait, or -1 when the pool is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class IdleConnectionCleanupTest {
    private final ConnectionPool pool = new ConnectionPool(5, 5, TimeUnit.MINUTES);
    private final IdleConnectionCleanup cleanup = new IdleConnectionCleanup(pool, "cleanup");

    private static RealConnection idleFor(ConnectionPool pool, long minutes) {
        RealConnection connection = new RealConnection(new Socket());
        connection.idleAtNs -= TimeUnit.MINUTES.toNanos(minutes);
        pool.connections.add(connection);
        return connection;
    }

    @Test
    public void putRunsCleanupThatClosesConnectionPastKeepAlive() throws Exception {
        RealConnection old = new RealConnection(new Socket());
        old.idleAtNs -= TimeUnit.MINUTES.toNanos(6);
        // put starts the cleanup by itself, so the test polls up to 100 times, 20 ms apart, for
        // the socket idle six minutes to close.
        pool.put(old);
        for (int i = 0; i < 100 && !old.socket.isClosed(); i++) {
            Thread.sleep(20);
        }
        assertTrue(old.socket.isClosed());
        assertTrue(pool.connections.isEmpty());
    }

    @Test
    public void evictsOnlyTheLongestIdleAndRunsAgainAtOnce() {
        RealConnection longest = idleFor(pool, 10);
        RealConnection other = idleFor(pool, 7);
        // Both connections exceed the keep-alive, but one run evicts only the one idle 10 minutes,
        // marks it noNewExchanges and returns 0 so the caller runs again.
        assertEquals(0, cleanup.runCleanup());
        assertTrue(longest.socket.isClosed() && longest.noNewExchanges);
        assertFalse(other.socket.isClosed());
        assertEquals(1, pool.connections.size());
    }

    @Test
    public void waitsUntilKeepAliveOrReturnsMinusOneWhenEmpty() {
        assertEquals(-1, cleanup.runCleanup());
        RealConnection busy = idleFor(pool, 0);
        // A live weak reference in calls marks the connection as in use, so it is not idle and the
        // wait is the full 5-minute keep-alive.
        busy.calls.add(new WeakReference<>(this));
        assertEquals(TimeUnit.MINUTES.toNanos(5), cleanup.runCleanup());
        idleFor(pool, 2);
        long delay = cleanup.runCleanup();
        // A connection idle 2 minutes expires in 3 more; the lower bound allows one second to pass
        // during the test.
        assertTrue(delay <= TimeUnit.MINUTES.toNanos(3) && delay > TimeUnit.MINUTES.toNanos(3) - 1_000_000_000L);
    }

    @Test
    public void evictsBeforeKeepAliveWhenTooManyIdle() {
        // With room for only one idle connection, two idle ones force the older out before its
        // keep-alive ends.
        ConnectionPool small = new ConnectionPool(1, 5, TimeUnit.MINUTES);
        RealConnection older = idleFor(small, 1);
        idleFor(small, 0);
        assertEquals(0, new IdleConnectionCleanup(small, "c").runCleanup());
        assertTrue(older.socket.isClosed());
    }
}
