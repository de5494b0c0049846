/*
 * Exercises DelegatingKeyListener wrapped around the platform's full-keyboard QwertyKeyListener. A
 * delete next to an ImageSpan removes all the text the span covers, and the other deletes here act
 * on one character. The press helper places the cursor, sends one key-down and returns the text,
 * so each assertion sees the edit of a single key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.QwertyKeyListener;
import android.text.style.ImageSpan;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingKeyListenerTest {
    private final DelegatingKeyListener listener =
            new DelegatingKeyListener(QwertyKeyListener.getInstanceForFullKeyboard());

    private String press(Editable text, int cursor, int keyCode) {
        Selection.setSelection(text, cursor);
        listener.onKeyDown(null, text, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return text.toString();
    }

    @Test
    public void deleteRemovesWholeReplacementSpanOrElseReachesDelegate() {
        Editable text = Editable.Factory.getInstance().newEditable("abXYc");
        text.setSpan(new ImageSpan(new ColorDrawable()), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cursor at 4 sits right after the span over XY (2 to 4), so backspace drops both
        // characters and abXYc becomes abc.
        assertEquals("abc", press(text, 4, KeyEvent.KEYCODE_DEL));
        // Here the result is an ordinary one-character backspace: abc becomes ac.
        assertEquals("ac", press(text, 2, KeyEvent.KEYCODE_DEL));
        text.setSpan(new ImageSpan(new ColorDrawable()), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A forward delete at the start of a span over c removes the span's text, leaving a.
        assertEquals("a", press(text, 1, KeyEvent.KEYCODE_FORWARD_DEL));
    }
}
