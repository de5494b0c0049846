package unnamed;

import java.util.Iterator;

/**
 * Runs one job on target chosen by kind. Kind 20 saves a PersistentTopicQueue to its preferences,
 * each entry followed by the separator, which is the form load reads back.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                PersistentTopicQueue topicQueue = (PersistentTopicQueue) target;
                synchronized (topicQueue.queue) {
                    StringBuilder saved = new StringBuilder();
                    for (Iterator it = topicQueue.queue.iterator(); it.hasNext(); ) {
                        saved.append((String) it.next()).append(topicQueue.separator);
                    }
                    topicQueue.preferences.edit().putString(topicQueue.storageKey, saved.toString()).commit();
                }
                return;
            }
        }
    }
}
