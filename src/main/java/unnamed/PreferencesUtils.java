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

    /** "1" once the geoservices settings are complete. */
    public String getGeoServicesState() {
        return prefs.getString("geoservices_state", "0");
    }

    public void setGeoServicesState(String state) {
        prefs.edit().putString("geoservices_state", state).apply();
    }

    /** The code of the user's group; null without a group. */
    public String getGroup() {
        return prefs.getString("group", null);
    }

    public void setGroup(String code) {
        prefs.edit().putString("group", code).apply();
    }

    /** The SOS alert of the user's group; null when the group has none. */
    public String getGroupAlert() {
        return prefs.getString("group_alert", null);
    }

    /** Whether SOS goes to the guardians (guardians true) or to the group; off until set. */
    public boolean getSos(boolean guardians) {
        return prefs.getBoolean(guardians ? "sos_guardians" : "sos_group", false);
    }

    public void setSos(boolean guardians, boolean on) {
        prefs.edit().putBoolean(guardians ? "sos_guardians" : "sos_group", on).apply();
    }

    // --- requests ---
    /** The user's enrollment with the server. */
    public String getMatricula() {
        return prefs.getString("matricula", null);
    }

    /** The id of the geo send to ask after. */
    public String getSendId() {
        return prefs.getString("send_id", null);
    }

    /** The id of the last geo send received. */
    public String getLastSendId() {
        return prefs.getString("last_send_id", null);
    }

    /** The key that the server shares with this user to encrypt request parameters. */
    public String getCryptoKey() {
        return prefs.getString("crypto_key", null);
    }

    /** The server's base URL: the setting "server_url", else the string resource server_url. */
    public String getServerUrl(Context c) {
        return prefs.getString("server_url", c.getString(R.string.server_url));
    }
}
