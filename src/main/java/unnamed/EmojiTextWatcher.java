/*
 * TextWatcher that runs emoji processing over newly inserted text in an EditText, according to the
 * EmojiSupport load state. When the state is 1, onTextChanged processes the changed range at once.
 * When the state is 0 or 3, it registers a DelayedFocusRequest, created once and then reused, as
 * an init callback. The static refreshEditTextSpans reprocesses the whole editable when called
 * with state 1 and then puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher
implements TextWatcher {
    public final EditText editText;
    public DelayedFocusRequest emojiHelper;
    /**
     * Starts true; while it is false, onTextChanged returns at once.
     */
    public boolean enabled;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void refreshEditTextSpans(EditText editText, int state) {
        // Any other state, a null view or a detached view makes this a no-op.
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            int length;
            Editable editable = editText.getEditableText();
            // The selection is captured before processing so it can be put back afterwards.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiSupport emojiSupport = EmojiSupport.get();
            // A null editable is processed with length 0.
            if (editable == null) {
                length = 0;
            } else {
                emojiSupport.getClass();
                length = editable.length();
            }
            emojiSupport.process(0, length, 0, editable);
            // If both ends are valid, the range is restored. If only one is valid, the cursor
            // collapses there; for example, start 5 and end -1 puts the cursor at 5. If both are
            // -1, the selection is left alone.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
                return;
            }
            if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
                return;
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
                return;
            }
            return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean inEditMode = this.editText.isInEditMode();
        if (inEditMode) return;
        if (!this.enabled) return;
        if (!EmojiSupport.isConfigured()) return;
        // Changes that remove more than they insert are skipped, such as replacing 3 characters
        // with 1, and so is text that cannot carry spans.
        if (before > count) return;
        if (!(charSequence instanceof Spannable)) return;
        int loadState = EmojiSupport.get().getLoadState();
        // States 0 and 3 register the same callback object; any other state apart from 1 does
        // nothing.
        if (loadState == 0) {
            EmojiSupport emojiSupport = EmojiSupport.get();
            if (this.emojiHelper == null) {
                this.emojiHelper = new DelayedFocusRequest(this.editText);
            }
            emojiSupport.registerInitCallback(this.emojiHelper);
            return;
        }
        if (loadState == 1) {
            Spannable spannable = (Spannable)charSequence;
            // Only the inserted range is processed; for example, start 4 and count 2 covers
            // offsets 4 to 6.
            EmojiSupport.get().process(start, start + count, 0, spannable);
            return;
        }
        if (loadState == 3) {
            EmojiSupport emojiSupport = EmojiSupport.get();
            if (this.emojiHelper == null) {
                this.emojiHelper = new DelayedFocusRequest(this.editText);
            }
            emojiSupport.registerInitCallback(this.emojiHelper);
        }
    }
}
