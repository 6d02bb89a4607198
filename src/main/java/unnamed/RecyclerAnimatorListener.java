/*
 * Animator listener for one view holder's add or remove animation, chosen by which constructor is
 * used. On end it detaches itself from the view's animator and reports the holder finished to the
 * item animator. It then removes the holder from the matching pending list and calls
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set to 0 by the constructor taking the animator before the view, which ends by clearing
     * pendingAdditions. Set to 1 by the one taking the view first, which ends by clearing
     * pendingRemovals.
     */
    public final int kind;
    public final ItemAnimatorImpl itemAnimator;

    public final RecyclerView.ViewHolder holder;

    public final View view;

    public final ViewPropertyAnimator animation;

    public RecyclerAnimatorListener(ItemAnimatorImpl itemAnimatorImpl, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewPropertyAnimatorCompat, View view) {
        this.kind = 0;
        this.itemAnimator = itemAnimatorImpl;
        this.holder = holder;
        this.animation = viewPropertyAnimatorCompat;
        this.view = view;
    }

    /**
     * Cancelling a kind-1 animation restores full opacity, while kind 0 defers to the adapter's
     * empty implementation.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                this.view.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Clearing the listener stops later animations on the same view, which share its
                // ViewPropertyAnimator, from calling back into this instance.
                this.animation.setListener(null);
                // Alpha is reset to 1 before the holder is reported finished, so a reused view is
                // not left faded.
                this.view.setAlpha(1.0f);
                this.itemAnimator.dispatchFinished(this.holder);
                this.itemAnimator.pendingAdditions.remove(this.holder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
            default:
                this.animation.setListener(null);
                this.itemAnimator.dispatchFinished(this.holder);
                this.itemAnimator.pendingRemovals.remove(this.holder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                this.itemAnimator.getClass();
                break;
            default:
                this.itemAnimator.getClass();
                break;
        }
    }

    public RecyclerAnimatorListener(ItemAnimatorImpl itemAnimatorImpl, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator viewPropertyAnimatorCompat) {
        this.kind = 1;
        this.itemAnimator = itemAnimatorImpl;
        this.holder = holder;
        this.view = view;
        this.animation = viewPropertyAnimatorCompat;
    }
}
