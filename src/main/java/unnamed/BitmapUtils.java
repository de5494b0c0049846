package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alertcops4.app.AlertCops;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

public final class BitmapUtils {

    /**
     * Searches keys[0..size), sorted ascending, for key. Returns its index, or ~insertionPoint
     * when it is absent.
     */
    public static int binarySearch(int size, int key, int[] keys) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    /**
     * Decodes an image given as Base64 text. With scaled, the image is scaled by the screen
     * density. Gives null when the text holds no image.
     */
    public static Bitmap toBitmap(Context c, String base64, boolean scaled) {
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || !scaled) {
            return bitmap;
        }
        float density = c.getResources().getDisplayMetrics().density;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * density)),
                Math.max(1, Math.round(bitmap.getHeight() * density)), true);
    }

    // --- geo alerts and messages ---
    /** The Mercator projection's y of a latitude, both in radians. */
    public static double mercator(double lat) {
        return Math.log(Math.tan(lat * 0.5 + Math.PI / 4));
    }

    /**
     * Posts a notification with title and text on the channel, tagged so that a later one with
     * the same tag replaces it. The channel is made, named after the app, when missing.
     */
    public static void showNotification(String title, String channel, String text, String tag) {
        Context c = AlertCops.context;
        NotificationManager manager = c.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(channel, c.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH));
        manager.notify(tag, 0, new Notification.Builder(c, channel).setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(title).setContentText(text).setAutoCancel(true).build());
    }

    /**
     * The image at url as Base64 text. With useCache, a copy kept in the app's cache dir is used
     * when there, and a download is kept there.
     */
    public static String loadImage(Context c, String url, boolean useCache) throws IOException {
        File file = new File(c.getCacheDir(), "img" + Integer.toHexString(url.hashCode()));
        if (useCache && file.exists()) {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        if (useCache) {
            Files.write(file.toPath(), out.toByteArray());
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The bitmap as PNG, written as Base64 text. */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
