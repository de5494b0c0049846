/*
 * A Callable that writes one Tracking row unchanged through the store's trackingDao when called.
 */
package unnamed;

import com.alertcops4.data.db.dao.Tracking;

import java.util.concurrent.Callable;

/**
 * Writes a tracking row through the store's trackingDao.
 */
public final class BatchSaveTracking implements Callable<Void> {
    private final AlertDataManager store;
    private final Tracking tracking;

    public BatchSaveTracking(AlertDataManager store, Tracking tracking) {
        this.store = store;
        this.tracking = tracking;
    }

    @Override
    public Void call() throws Exception {
        // Any exception from createOrUpdate passes straight to whoever runs this Callable.
        store.trackingDao.createOrUpdate(tracking);
        return null;
    }
}
