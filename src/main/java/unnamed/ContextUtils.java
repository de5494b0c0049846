package unnamed;

import android.content.Context;

public final class ContextUtils {

    /** @return the system service of the given class, or null when there is none */
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
