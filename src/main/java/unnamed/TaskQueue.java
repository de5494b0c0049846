package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs named tasks on a background thread after a delay, and each again after the delay its run
 * returns. A task waits in the queue at most once, at the earlier of its times.
 */
public final class TaskQueue {
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    private final Map<NamedRunnable, ScheduledFuture<?>> scheduled = new HashMap<>();

    public synchronized void schedule(NamedRunnable task, long delayNs) {
        ScheduledFuture<?> waiting = scheduled.get(task);
        if (waiting != null) {
            if (waiting.getDelay(TimeUnit.NANOSECONDS) <= delayNs) {
                return;
            }
            waiting.cancel(false);
        }
        scheduled.put(task, executor.schedule(() -> run(task), delayNs, TimeUnit.NANOSECONDS));
    }

    private void run(NamedRunnable task) {
        synchronized (this) {
            scheduled.remove(task);
        }
        Thread.currentThread().setName(task.name);
        long next = task.runCleanup();
        if (next >= 0) {
            schedule(task, next);
        }
    }

    /**
     * Drops every waiting task whose flag allows it.
     */
    public synchronized void cancelAll() {
        for (Iterator<Map.Entry<NamedRunnable, ScheduledFuture<?>>> it = scheduled.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<NamedRunnable, ScheduledFuture<?>> entry = it.next();
            if (entry.getKey().flag) {
                entry.getValue().cancel(false);
                it.remove();
            }
        }
    }
}
