package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Runtime permission checks.
 */
public final class PermissionUtils {

    /**
     * PackageManager.PERMISSION_GRANTED when this process holds permission, else PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
