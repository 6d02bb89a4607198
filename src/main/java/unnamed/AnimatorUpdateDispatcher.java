/*
 * Single update listener that forwards each animation frame to one of five kinds of target, chosen
 * by the kind passed at construction. The target is cast on every frame, so a kind that does not
 * match the target's class throws ClassCastException at the first update.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.timepicker.ClockHandView;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value;
        switch (this.kind) {
            case 0:
                ((ClockHandView) this.target).b((Float) valueAnimator.getAnimatedValue());
                break;
            case 1:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.F = (Float) valueAnimator.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                break;
            case 2:
                IndicatorAnimation animation = (IndicatorAnimation) this.target;
                // This branch ignores the animator passed in. It reads the fraction from the
                // target's own animator, runs it through the target's interpolator and stores the
                // result as progress.
                animation.state.progress = animation.interpolator.getInterpolation(animation.animator.getAnimatedFraction());
                break;
            case 3:
                ClearIconDelegate delegate = (ClearIconDelegate) this.target;
                value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.iconView.setAlpha(value);
                break;
            default:
                AlphaDrawableHost host = (AlphaDrawableHost) this.target;
                value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The 0..1 animated value is scaled to a 0..255 paint alpha and truncated, so 0.5
                // gives 127. The unscaled value is kept in alpha.
                host.paint.setAlpha((int) (255.0f * value));
                host.alpha = value;

        }
    }
}
