package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.style.ReplacementSpan;
import android.view.KeyEvent;

/**
 * Deletes a replacement span (an emoji, say) as one character.
 */
public final class DeleteKeyHandler {

    /**
     * With the cursor at a point and no modifier held, deletes the whole replacement span that ends
     * at the cursor (that starts there, for forward delete) or that the cursor sits inside.
     * @return whether a span was deleted
     */
    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forward) {
        int start = Selection.getSelectionStart(editable);
        if (!event.hasNoModifiers() || start < 0 || start != Selection.getSelectionEnd(editable)) {
            return false;
        }
        for (ReplacementSpan span : editable.getSpans(start, start, ReplacementSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((forward ? spanStart == start : spanEnd == start) || (start > spanStart && start < spanEnd)) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
