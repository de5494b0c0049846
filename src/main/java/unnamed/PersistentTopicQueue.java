/*
 * In-memory queue of topic strings, restored from a comma-separated SharedPreferences value, with
 * every access synchronized on the deque itself. load builds and fills an instance. peek reads the
 * head, and remove deletes a topic and schedules a DispatchRunnable on the executor when something
 * was removed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PersistentTopicQueue {
    public final ArrayDeque queue = new ArrayDeque();
    public final SharedPreferences preferences;
    public final String storageKey;
    public final String separator;
    public final Executor executor;

    public PersistentTopicQueue(SharedPreferences sharedPreferences, Executor executor) {
        this.preferences = sharedPreferences;
        this.storageKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public static PersistentTopicQueue load(SharedPreferences sharedPreferences, Executor executor) {
        PersistentTopicQueue persistentTopicQueue = new PersistentTopicQueue(sharedPreferences, executor);
        synchronized (persistentTopicQueue.queue) {
            persistentTopicQueue.queue.clear();
            String string = persistentTopicQueue.preferences.getString(persistentTopicQueue.storageKey, "");
            // Only a stored value that contains a comma is parsed, so a lone topic with no comma
            // loads as an empty queue. split with limit -1 keeps trailing empties, which are then
            // skipped: "a,,b," gives a and b.
            if (!TextUtils.isEmpty(string) && string.contains(persistentTopicQueue.separator)) {
                for (String topic : string.split(persistentTopicQueue.separator, -1)) {
                    if (!TextUtils.isEmpty(topic)) {
                        persistentTopicQueue.queue.add(topic);
                    }
                }
            }
        }
        return persistentTopicQueue;
    }

    public final String peek() {
        synchronized (this.queue) {
            // Returns null when the queue is empty.
            return (String) this.queue.peek();
        }
    }

    public final boolean remove(String topic) {
        boolean removed;
        synchronized (this.queue) {
            removed = this.queue.remove(topic);
            if (removed) {
                this.executor.execute(new DispatchRunnable(this, 20));
            }
        }
        return removed;
    }
}
