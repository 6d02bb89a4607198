/*
 * Drives a text field's clear-text end icon. The icon should show only while the edit text or the
 * icon has focus and the text is non-empty. initAnimators builds a show set (scale 0.8 to 1 and
 * fade in, together) and a hide fade, and animateEndIcon switches between them. initAnimators must
 * therefore run before any refresh or visibility change. When the input layout has suffix text,
 * refreshEndIcon does nothing and onVisibilityChanged animates instead.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.belneza.kompas.official.R;

public final class ClearTextEndIconDelegate extends EndIconDelegateBase {
    public ClearTextEndIconDelegate(EndIconLayout endIconLayout) {
        super(endIconLayout);

         // Both durations read motionDurationShort3 and differ only in their fallback, 100 for the
         // fade and 150 for the scale.
         alphaDuration = ThrowableKeys.resolveDuration(endIconLayout.getContext(), R.attr.motionDurationShort3, 100);
         scaleDuration = ThrowableKeys.resolveDuration(endIconLayout.getContext(), R.attr.motionDurationShort3, 150);
         // Each interpolator falls back to a MathUtils default when the theme attribute is absent.
         linearInterpolator = ThrowableKeys.resolveInterpolator(endIconLayout.getContext(), R.attr.motionEasingLinearInterpolator, MathUtils.linearInterpolator);
         emphasizedInterpolator = ThrowableKeys.resolveInterpolator(endIconLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, MathUtils.emphasizedInterpolator);
    }

    public final int alphaDuration;
    public final int scaleDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    /**
     * Null until setEditText is called; shouldShowEndIcon and postVisibilityCheck treat null as
     * nothing to show.
     */
    public EditText editText;

    /**
     * The same listener instance is returned for both edit-text focus and icon focus.
     */
    public final FocusChangeListener focusChangeListener = new FocusChangeListener(this, 0);
    public final ClickListenerAdapter clickListener = new ClickListenerAdapter(this, 7);

    /**
     * Both animators are null until initAnimators runs, so animateEndIcon called earlier throws
     * NullPointerException.
     */
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;

    @Override
    public final void refreshEndIcon() {
        // With suffix text present, refresh leaves the icon alone.
        if (inputLayout.suffixText != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }


    @Override
    public final int getIconContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;

    }


    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_ic_cancel;
    }


    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return focusChangeListener;
    }


    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }


    @Override
    public final View.OnFocusChangeListener getOnIconFocusChangeListener() {
        return focusChangeListener;
    }


    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // On attach, visibility is set directly without animation.
        endIconLayout.setEndIconVisible(shouldShowEndIcon());
    }


    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (inputLayout.suffixText != null) {
            animateEndIcon(isVisible);
        }
    }


    @Override
    public final void initAnimators() {
        ValueAnimator animator1 = ValueAnimator.ofFloat(0.8f, 1.0f);
        TimeInterpolator emphasizedDecelerateInterpolator = emphasizedInterpolator;
        animator1.setInterpolator(emphasizedDecelerateInterpolator);
        animator1.setDuration(scaleDuration);

        // Update-listener variant 1 goes on the scale animator and variant 0 on both fade
        // animators.
        animator1.addUpdateListener(new IconAnimatorUpdateListener(this, 1));

        ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator linearInterpolator2 = linearInterpolator;
        animator2.setInterpolator(linearInterpolator2);
        animator2.setDuration(alphaDuration);

        animator2.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        showAnimatorSet = new AnimatorSet();
        // Scale and fade start together, and the set finishes when the longer of the two ends.
        showAnimatorSet.playTogether(animator1, animator2);
        showAnimatorSet.addListener(new IconAnimatorListener(this, 0));

        ValueAnimator animator3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        TimeInterpolator linearInterpolator3 = linearInterpolator2;
        animator3.setInterpolator(linearInterpolator3);
        animator3.setDuration(alphaDuration);
        animator3.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        hideAnimator = animator3;
        animator3.addListener(new IconAnimatorListener(this, 1));

    }


    @Override
    public final void postVisibilityCheck() {
        EditText currentEditText = this.editText;
        if (currentEditText != null) {
            ((View) currentEditText).post(new DeferredTask(this, 20));
        }
    }

    public final void animateEndIcon(boolean showing) {
        // When the icon is already in the requested state, the animation jumps to its end.
        boolean isVisible = inputLayout.isEndIconVisible() == showing;
        // A show request while the show set is already running does nothing. Example: showing=true
        // with the icon already visible makes isVisible true, so the set starts and ends at once,
        // landing on full scale and opacity.
        if (showing && !showAnimatorSet.isRunning()) {
            hideAnimator.cancel();
            showAnimatorSet.start();
            if (isVisible) {
                showAnimatorSet.end();
            }
        } else {
            if (!showing) {
                showAnimatorSet.cancel();
                hideAnimator.start();
                if (isVisible) {
                    hideAnimator.end();
                }
            }
        }
    }


    public final boolean shouldShowEndIcon() {
        EditText currentEditText = this.editText;
        // Example: a focused but empty field returns false, and so does any field before
        // setEditText.
        return currentEditText != null && (currentEditText.hasFocus() || endIconView.hasFocus())
                && this.editText.getText().length() > 0;
    }


}
