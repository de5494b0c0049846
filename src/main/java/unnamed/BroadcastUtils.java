package unnamed;

import android.content.Context;
import android.content.Intent;

public final class BroadcastUtils {

    /**
     * Sends the app's broadcast action, without extras.
     */
    public static void sendAction(String action, Context context) {
        context.sendBroadcast(new Intent(action));
    }
}
