/*
 * Wraps a LoaderCallback so that the executor used for one load is shut down once that load
 * reports, whether it succeeded or failed.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands the result on to the callback, then shuts the loading executor down.
 */
public final class ExecutorLoaderCallback extends LoaderCallback {
    private final LoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Typeface font) {
        // The finally still shuts the executor down if the wrapped callback throws; shutdown lets
        // tasks already queued finish but accepts no new ones.
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
