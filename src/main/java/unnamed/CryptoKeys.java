package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class CryptoKeys {

    /** The local store's key. */
    public static String getKey() {
        return "local-store-v1";
    }

    /** The same key as getKey, so that what one side writes the other reads. */
    public static String storageKey() {
        return getKey();
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // --- requests ---
    /** A request parameter encrypted with the key that the server shares with this user. */
    public static String encryptParam(Context context, String value) {
        return CryptoUtils.encrypt(value, PreferencesUtils.getInstance(context).getCryptoKey());
    }

    /** The key of the ids written to the log, apart from the user's key. */
    public static String logKey() {
        return "log-key";
    }
}
