package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.alertcops4.data.rest.retrofit.RetrofitService;

/**
 * Geo alerts, asked directly or through the back service, and the full images of geo messages.
 * Each call runs on a new thread.
 */
public final class GeoAlertsClient {
    public static Context context;
    public RetrofitService service;
    public RetrofitService backService;

    public GeoAlertsClient(Context context) {
        GeoAlertsClient.context = context.getApplicationContext();
        service = RetrofitClient.get(context).create(RetrofitService.class);
        backService = RetrofitClient.get(context).create(RetrofitService.class);
    }

    /** Asks for the geo alerts (sendBack: through the back service) and saves them in the store. */
    public void requestGeoAlerts(String idPush, Boolean sendBack) {
        new Thread(new RequestTask(this, idPush, sendBack, 3)).start();
    }

    public void requestFullImage(String messageId, ImageListener listener) {
        new Thread(new RequestTask(this, messageId, listener, 4)).start();
    }

    /** The bitmap of a Base64 image. */
    public static Bitmap decodeBitmap(String base64) {
        return BitmapUtils.toBitmap(null, base64, false);
    }
}
