/*
 * Tests PersistentTopicQueue, which loads a comma-separated list of topic operations from the
 * topic_operation_queue preference and writes it back after a remove, using the executor passed to
 * load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersistentTopicQueueTest {
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("topics", Context.MODE_PRIVATE);

    @Test
    public void queueSavedAfterRemoveLoadsBackInOrder() {
        // Empty entries between commas are skipped on load, leaving S!a, U!b and S!c in that
        // order.
        preferences.edit().putString("topic_operation_queue", ",S!a,U!b,,S!c,").commit();
        // Runnable::run makes the save run at once, so the next load sees it.
        PersistentTopicQueue queue = PersistentTopicQueue.load(preferences, Runnable::run);
        assertTrue(queue.remove("U!b"));
        PersistentTopicQueue loaded = PersistentTopicQueue.load(preferences, Runnable::run);
        assertEquals("S!a", loaded.peek());
        assertTrue(loaded.remove("S!a"));
        assertEquals("S!c", PersistentTopicQueue.load(preferences, Runnable::run).peek());
    }

    @Test
    public void removingAbsentEntrySavesNothingAndValueWithoutSeparatorIsEmpty() {
        // A value with no comma loads as an empty queue, so S!a is not found and no save is
        // scheduled.
        preferences.edit().putString("topic_operation_queue", "S!a").commit();
        List<Runnable> scheduled = new ArrayList<>();
        PersistentTopicQueue queue = PersistentTopicQueue.load(preferences, scheduled::add);
        assertNull(queue.peek());
        assertFalse(queue.remove("S!a"));
        assertTrue(scheduled.isEmpty());
    }
}
