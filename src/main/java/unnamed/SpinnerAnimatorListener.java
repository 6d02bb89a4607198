/*
 * Animator callbacks for a SpinnerAnimator, where mode picks the behaviour. In mode 1, an
 * animation end finishes the owner and then notifies its optional end listener. In mode 0, each
 * repeat advances the owner's cycle index. Every other mode and callback pair only calls the base
 * adapter.
 */
package unnamed;

import android.animation.Animator;

public final class SpinnerAnimatorListener extends android.animation.AnimatorListenerAdapter {
    public final int mode;
    public final SpinnerAnimator owner;

    public SpinnerAnimatorListener(SpinnerAnimator owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 1:
                super.onAnimationEnd(animation);
                SpinnerAnimator owner = this.owner;
                owner.finish();
                OnAnimationEnd listener = owner.endListener;
                // owner.target is cast to AnimatedDrawable when it is handed to the listener.
                if (listener != null) listener.onAnimationEnd((AnimatedDrawable) owner.target);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationRepeat(animation);
                SpinnerAnimator owner = this.owner;
                // The index steps by four and wraps at the entry count, e.g. with 12 entries it
                // goes 0, 4, 8, 0.
                owner.cycleIndex = (owner.cycleIndex + 4) % owner.spec.entries.length;
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }
}
