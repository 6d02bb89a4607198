/*
 * Routes emoji settings and text wrappers for one TextView to an EmojiInputHelper, but only when
 * EmojiSupport.isSupported() is true. Otherwise the wrapping methods return their input unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewEmojiHelper extends CryptoUtils {
    public final EmojiInputHelper helper;

    public TextViewEmojiHelper(TextView textView) {
        this.helper = new EmojiInputHelper(textView);
    }

    @Override // unnamed.CryptoUtils
    public final boolean isEnabled() {
        return helper.enabled;
    }

    @Override // unnamed.CryptoUtils
    public final void setEnabled(boolean state) {
        // Without support this does nothing at all, unlike setEnabledState.
        if (!EmojiSupport.isSupported()) {
            return;
        }
        helper.setEnabled(state);
    }

    @Override // unnamed.CryptoUtils
    public final void setEnabledState(boolean state) {
        if (!EmojiSupport.isSupported()) {
            // Without support the flag is still stored, so isEnabled reports it, but the helper's
            // own setter is bypassed.
            helper.enabled = state;
        } else {
            helper.setEnabledState(state);
        }
    }

    @Override // unnamed.CryptoUtils
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (!EmojiSupport.isSupported()) {
            return transformationMethod;
        }
        // With support, the helper decides the returned method, which may differ from the one
        // passed in.
        return helper.wrapTransformation(transformationMethod);
    }

    @Override // unnamed.CryptoUtils
    public final InputFilter[] wrapFilters(InputFilter[] inputFilters) {
        if (!EmojiSupport.isSupported()) {
            return inputFilters;
        }
        return helper.wrapFilters(inputFilters);
    }
}
