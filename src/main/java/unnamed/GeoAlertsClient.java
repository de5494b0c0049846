package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Base64;

/**
 * Geo alerts and the images of geo messages.
 */
public final class GeoAlertsClient {

    /** The bitmap of a Base64 image. */
    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
