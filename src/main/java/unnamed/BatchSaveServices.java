/*
 * A Callable that, when called, encrypts each listed service's fields in place with the local
 * store key. It then writes each service through serviceDao.createOrUpdate.
 */
package unnamed;

import com.alertcops4.data.db.dao.Service;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores a public guardian's services under its id, encrypting each service in place.
 */
public final class BatchSaveServices implements Callable<Void> {
    private final AlertDataManager store;
    private final List services;
    private final String idGuardian;

    public BatchSaveServices(AlertDataManager store, List services, String idGuardian) {
        this.store = store;
        this.services = services;
        this.idGuardian = idGuardian;
    }

    @Override
    public Void call() throws Exception {
        // The key is fetched once and used for every service in the list.
        String key = CryptoKeys.getKey();
        for (Object o : services) {
            // Each element must be a Service. Otherwise a ClassCastException stops the loop, and
            // the services before it are already written.
            Service s = (Service) o;
            // The caller's objects are changed in place. After a call they hold encrypted text,
            // and calling again would encrypt them a second time.
            s.setIdServicio(CryptoUtils.encrypt(s.getIdServicio(), key));
            s.setTitulo(CryptoUtils.encrypt(s.getTitulo(), key));
            s.setIcono(CryptoUtils.encrypt(s.getIcono(), key));
            s.setHabilitado(CryptoUtils.encrypt(s.getHabilitado(), key));
            s.setDescripcion(CryptoUtils.encrypt(s.getDescripcion(), key));
            s.setSuscrito(CryptoUtils.encrypt(s.getSuscrito(), key));
            // idGuardian replaces the service's own value. A null id stays null.
            s.setIdGuardianPublico(CryptoUtils.encrypt(idGuardian, key));
            store.serviceDao.createOrUpdate(s);
        }
        return null;
    }
}
