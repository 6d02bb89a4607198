/*
 * Waits for the emoji-init listener's onReady and then posts itself to the EditText's handler, so
 * the emoji spans are refreshed on that handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

// Holds the EditText weakly and refreshes it on the view's handler thread.
public final class DelayedFocusRequest extends EmojiInitListener implements Runnable {
    public final WeakReference editTextRef;

    public DelayedFocusRequest(EditText editText) {
        editTextRef = new WeakReference<EditText>(editText);
    }

    @Override
    public final void onReady() {
        // If the EditText has been garbage-collected, or is not attached and has no handler,
        // nothing is posted and no refresh happens.
        EditText editText = (EditText) editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            if (handler != null) handler.post(this);
        }
    }

    @Override
    public final void run() {
        // The reference is read again here, so the EditText may have been collected since onReady,
        // in which case null is passed to refreshEditTextSpans.
        EmojiSpans.refreshEditTextSpans((EditText) editTextRef.get(), 1);
    }
}
