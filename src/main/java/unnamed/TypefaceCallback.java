/*
 * Font callback that applies a typeface to the target state and refreshes the state only when
 * applyTypeface returns true. On failure it uses the typeface given at construction, and on
 * success it uses the retrieved one. Both paths do nothing while doesAsyncTaskAlreadyExist is set.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends ComposeItemHost {
    public final Typeface typeface;
    public final PreferencesProvider currentState;
    public boolean doesAsyncTaskAlreadyExist;
    public TypefaceCallback(PreferencesProvider preferencesProvider, Typeface typeface) {
        this.typeface = typeface;
        this.currentState = preferencesProvider;
    }

    @Override
    public final void onFontFailed(int reason) {
        if (this.doesAsyncTaskAlreadyExist) {
            return;
        }
        TextAppearanceState state = (TextAppearanceState) this.currentState.target;
        if (!state.applyTypeface(this.typeface)) {
            return;
        }
        state.refresh(false);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean immediate) {
        if (this.doesAsyncTaskAlreadyExist) {
            return;
        }
        TextAppearanceState state = (TextAppearanceState) this.currentState.target;
        if (!state.applyTypeface(typeface)) {
            return;
        }
        state.refresh(false);
    }
}
