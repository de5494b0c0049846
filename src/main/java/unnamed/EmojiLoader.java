package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the emoji font through the system's emoji font provider.
 */
public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the font config on the given executor; the result or the failure goes to callback. */
    public void load(LoaderCallback callback, ThreadPoolExecutor executor) {
        executor.execute(new RequestTask(this, callback, executor, 0));
    }
}
