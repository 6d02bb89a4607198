/*
 * Forwards each ValueAnimator frame to a FloatAnimationTarget, calling update with the animated
 * value, which must be a Float, and the fixed offset given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatedFloatUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatAnimationTarget target;
    public final float offset;

    public AnimatedFloatUpdater(FloatAnimationTarget target, float offset) {
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.target.update(floatValue, this.offset);
    }
}
