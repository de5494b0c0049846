package unnamed;

import android.app.Activity;

/**
 * Runtime permission requests.
 */
public final class PermissionRequests {

    /**
     * Asks the user for permissions; the answer comes to activity's onRequestPermissionsResult
     * with requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
