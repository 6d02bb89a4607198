/*
 * Wraps another KeyListener so that delete and forward-delete presses are first offered to
 * EditableKeys.handleDeleteKey. When that handles the edit, the meta-key state is advanced and the
 * press is consumed; otherwise the wrapped listener gets the same event. Key-up, other-key, input
 * type and meta-state clearing go straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Key codes 67 and 112 are KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL; handleDeleteKey
        // gets false for the first and true for the second.
        switch (keyCode) {
            case 67:
                if (EditableKeys.handleDeleteKey(text, event, false)) {
                    // MetaKeyKeyListener expects this after a handled keypress, so that one-shot
                    // shift or alt states are released.
                    MetaKeyKeyListener.adjustMetaAfterKeypress(text);
                    return true;
                }
                return delegate.onKeyDown(view, text, 67, event);
            case 112:
                if (EditableKeys.handleDeleteKey(text, event, true)) {
                    MetaKeyKeyListener.adjustMetaAfterKeypress(text);
                    return true;
                }
                return delegate.onKeyDown(view, text, 112, event);
        }
        if (delegate.onKeyDown(view, text, keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }
}
