/*
 * Wraps another KeyListener and sends every call to it unchanged, except key-down for the
 * backspace and forward-delete keys. For those keys DeleteKeyHandler gets the first chance to edit
 * the text. Only when it reports nothing handled does the key reach the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final MetaStateTracker metaState = new MetaStateTracker(14);

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int keyCode) {
        this.delegate.clearMetaKeyState(view, editable, keyCode);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // DEL (backspace) is passed with false and FORWARD_DEL with true; every other key code
        // counts as unhandled here.
        boolean handled = keyCode == KeyEvent.KEYCODE_DEL ? DeleteKeyHandler.handleDelete(editable, keyEvent, false) : keyCode == KeyEvent.KEYCODE_FORWARD_DEL ? DeleteKeyHandler.handleDelete(editable, keyEvent, true) : false;
        if (handled) {
            // After a delete handled here, one-shot meta states such as a pressed-once shift are
            // released, as a normal key press would do, so they do not carry over to the next key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Short-circuit: when the delete was handled, the wrapped listener never sees this
        // key-down, so it cannot delete a second time.
        return handled || this.delegate.onKeyDown(view, editable, keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
