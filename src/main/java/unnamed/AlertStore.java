package unnamed;

import android.content.Context;

import com.alertcops4.data.db.dao.GeoAlert;

/**
 * The app's shared state in memory, one instance for the whole process.
 */
public final class AlertStore {
    private static AlertStore instance;

    /** The geo alert that the alert tree's geo branch (alert code 99) shows. */
    public GeoAlert geoAlert;

    /** While true, AlertDialogHelper builds its dialogs but shows none. */
    public boolean dialogsBlocked;

    public static synchronized AlertStore getInstance(Context c) {
        if (instance == null) {
            instance = new AlertStore();
        }
        return instance;
    }
}
