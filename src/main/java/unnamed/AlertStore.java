package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.alertcops4.app.AlertCops;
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

    // --- geo alerts ---
    /** Whether geo alerts are shown at all. */
    public boolean alertsEnabled = true;

    /** Puts the geo alert up to be shown, by the alert tree's geo branch and by DelayedTask 2. */
    public void showAlert(GeoAlert alert) {
        geoAlert = alert;
    }

    /** True while a geo alert's notification (channel "2") is on display. */
    public boolean isAlertShown() {
        for (StatusBarNotification n : AlertCops.context.getSystemService(NotificationManager.class)
                .getActiveNotifications()) {
            if ("2".equals(n.getNotification().getChannelId())) {
                return true;
            }
        }
        return false;
    }

    /** Set once the app hands a media file to an outside viewer. */
    public boolean externalViewerLaunched;

    // --- requests ---
    /** Writes a line to the app's log. */
    public void log(String message) {
        Log.i("AlertStore", message);
    }
}
