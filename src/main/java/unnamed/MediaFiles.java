package unnamed;

import java.net.URLConnection;

/**
 * Local media files.
 */
public final class MediaFiles {
    /** Whether path names an image, by its extension. */
    public static boolean isImage(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }
}
