package unnamed;

import com.alertcops4.data.db.dao.GeoAlert;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores a list in one batch; kind says what the list holds. Kind 2 (the only kind the code
 * creates) holds geo alerts, each encrypted in place and stored through the geo alert DAO.
 */
public final class BatchSaveGuardians implements Callable<Void> {
    private final AlertDataManager store;
    private final List items;
    private final int kind;

    public BatchSaveGuardians(AlertDataManager store, List items, int kind) {
        this.store = store;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Void call() throws Exception {
        if (kind == 2) {
            String key = CryptoKeys.getKey();
            store.geoAlertDao = AlertDataManager.dbHelper.getGeoAlertDao();
            for (Object o : items) {
                GeoAlert g = (GeoAlert) o;
                g.setId(CryptoUtils.encrypt(g.getId(), key));
                g.setSpanishMessage(CryptoUtils.encrypt(g.getSpanishMessage(), key));
                g.setEnglishMessage(CryptoUtils.encrypt(g.getEnglishMessage(), key));
                g.setSpanishDescription(CryptoUtils.encrypt(g.getSpanishDescription(), key));
                g.setEnglishDescription(CryptoUtils.encrypt(g.getEnglishDescription(), key));
                g.setStartDate(CryptoUtils.encrypt(g.getStartDate(), key));
                g.setEndDate(CryptoUtils.encrypt(g.getEndDate(), key));
                g.setPolygon(CryptoUtils.encrypt(g.getPolygon(), key));
                g.setEnabled(CryptoUtils.encrypt(g.getEnabled(), key));
                g.setIcon(CryptoUtils.encrypt(g.getIcon(), key));
                store.geoAlertDao.createOrUpdate(g);
            }
        }
        return null;
    }
}
