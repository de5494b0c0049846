package unnamed;

import android.content.Context;

public final class ContextUtils {

    /** @return the system service of the given class, or null when there is none */
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /** PackageManager.PERMISSION_GRANTED when this process holds permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return PermissionUtils.checkSelfPermission(context, permission);
    }
}
