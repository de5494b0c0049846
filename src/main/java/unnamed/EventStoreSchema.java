package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Schema of the event store.
 */
public final class EventStoreSchema {
    /**
     * Migration steps, oldest first; this app keeps none.
     */
    public static final List migrations = Collections.emptyList();
}
