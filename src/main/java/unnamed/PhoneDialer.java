package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts phone calls.
 */
public final class PhoneDialer {

    /**
     * Calls phoneNumber straight away (needs CALL_PHONE).
     */
    public static void startCall(Activity activity, String phoneNumber) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }
}
