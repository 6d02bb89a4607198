/*
 * Watches a bottom-bar animation and, only when it ends without being cancelled, calls the bar's F
 * with the held menu view, 0 and false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel; the platform still calls onAnimationEnd after a cancel, and this
     * flag is what skips the final call then.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final BottomAppBar bar;

    public BottomBarAnimatorListener(BottomAppBar bottomBar, ActionMenuView actionMenuView) {
        this.bar = bottomBar;
        this.menuView = actionMenuView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.bar.F(this.menuView, 0, false);
        }
    }
}
