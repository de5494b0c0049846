package unnamed;

import com.alertcops4.data.db.dao.Ak;

import java.util.concurrent.Callable;

/**
 * Writes the stored key row (already encrypted) through the store's akDao.
 */
public final class BatchSaveAk implements Callable<Void> {
    private final AlertDataManager store;
    private final Ak ak;

    public BatchSaveAk(AlertDataManager store, Ak ak) {
        this.store = store;
        this.ak = ak;
    }

    @Override
    public Void call() throws Exception {
        store.akDao.createOrUpdate(ak);
        return null;
    }
}
