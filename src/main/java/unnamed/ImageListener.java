package unnamed;

import android.graphics.Bitmap;

/**
 * Told of the full image of a geo message, or that it could not be had.
 */
public interface ImageListener {
    void onImage(String messageId, Bitmap image);

    void onImageError(String messageId, String error);
}
