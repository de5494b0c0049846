package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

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
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || !scaled) {
            return bitmap;
        }
        float density = c.getResources().getDisplayMetrics().density;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * density)),
                Math.max(1, Math.round(bitmap.getHeight() * density)), true);
    }
}
