/*
 * Animator listener that reports the start and end of an animation to a VisibilityAnimator as
 * numeric states, then runs work the animator queued. The state chosen at construction only
 * affects the end state: 0 ends in state 1, and any other value ends in state 2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final int state;
    public final VisibilityAnimator target;
    public final AnimatedContainerView view;

    public AnimationStateListener(VisibilityAnimator target, AnimatedContainerView view, int i) {
        this.state = i;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        VisibilityAnimator animatorTarget;
        switch (this.state) {
            case 0:
                this.target.setAnimationState(1);
                animatorTarget = this.target;
                // The queued runnable is posted to the view rather than run inline. pendingPost is
                // then cleared, so one end event posts it at most once, and later ends post
                // nothing until the flag is set again.
                if (animatorTarget.pendingPost) {
                    this.view.post(animatorTarget.pendingRunnable);
                    this.target.pendingPost = false;
                }
                return;
            case 1:
                this.target.setAnimationState(2);
                animatorTarget = this.target;
                if (animatorTarget.pendingPost) {
                    this.view.post(animatorTarget.pendingRunnable);
                    this.target.pendingPost = false;
                }
                return;
            default:
                this.target.setAnimationState(2);
                animatorTarget = this.target;
                if (animatorTarget.pendingPost) {
                    this.view.post(animatorTarget.pendingRunnable);
                    this.target.pendingPost = false;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.state) {
            case 0:
                // All three branches set state 3, so the constructor's state value has no effect
                // when an animation starts.
                this.target.setAnimationState(3);
                return;
            case 1:
                this.target.setAnimationState(3);
                return;
            default:
                this.target.setAnimationState(3);
                return;
        }
    }
}
