package unnamed;

import android.graphics.Typeface;

/**
 * Told of the emoji font once loaded, or of the failure.
 */
public abstract class LoaderCallback {
    public abstract void onLoaded(Typeface font);

    public abstract void onFailed(Throwable error);
}
