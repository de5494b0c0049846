package unnamed;

import android.view.WindowInsets;

/**
 * Transforms a value into a new one that is handed on.
 */
public interface WindowInsetsTransformer {
    /**
     * Takes in a value and transforms it, returning the new value.
     *
     * @param windowInsets The original value to transform.
     * @return The transformed value.
     */
    WindowInsets transform(WindowInsets windowInsets);
}
