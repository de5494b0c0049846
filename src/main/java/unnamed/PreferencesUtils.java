package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's settings from its default SharedPreferences.
 */
public final class PreferencesUtils {
    private final SharedPreferences prefs;

    private PreferencesUtils(Context c) {
        prefs = PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext());
    }

    /** A reader over the settings of c's application; cheap, as Android caches the file. */
    public static PreferencesUtils getInstance(Context c) {
        return new PreferencesUtils(c);
    }

    /** "1" when guardian notifications are on; "0" when off or never set. */
    public String getGuardianNotifications() {
        return prefs.getString("guardian_notifications", "0");
    }
}
