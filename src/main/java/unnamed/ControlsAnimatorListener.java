/*
 * An animator listener whose int action picks which part of an OverflowController's playback
 * controls changes when an animation starts or ends. Start callbacks mostly make views visible or
 * animate the DefaultTimeBar, and end callbacks mostly make views invisible. Actions 2 and 3
 * switch the controller's UX state instead: to 4 at start and back to 0 at end. The controller's
 * view fields are read at callback time, and any null view is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.ui.DefaultTimeBar;

public final class ControlsAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the branch in both callbacks. On end, unknown codes fall to the adapter's empty
     * default; on start, they fall to the branch that shows the basic controls.
     */
    public final int action;
    public final OverflowController controller;

    public ControlsAnimatorListener(OverflowController overflowController, int i) {
        super();
        this.action = i;
        this.controller = overflowController;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.action;
        OverflowController overflowController = this.controller;
        switch (i) {
            // Action 0 ends with the controls background, center controls, bottom bar and minimal
            // controls set to INVISIBLE (4), which keeps their layout space, unlike GONE.
            case 0:
                View view = overflowController.controlsBackground;
                if (view != null) {
                    view.setVisibility(4);
                }
                View view2 = overflowController.centerControls;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                View view3 = overflowController.bottomBar;
                if (view3 != null) {
                    view3.setVisibility(4);
                }
                View view4 = overflowController.minimalControls;
                if (view4 != null) {
                    view4.setVisibility(4);
                    return;
                }
                return;
            // Actions 1 and 6 have nothing to undo at end, so they defer to the adapter's empty
            // default.
            case 1:
            case 6:
            default:
                super.onAnimationEnd(animator);
                return;
            // Actions 2 and 3 restore the UX state 0 that their start callbacks changed to 4.
            case 2:
                overflowController.setUxState(0);
                return;
            case 3:
                overflowController.setUxState(0);
                return;
            // Action 4 hides the basic controls after showing the extra controls scroll view at
            // start. Action 5 hides that scroll view after showing the basic controls at start, so
            // each action swaps one panel for the other.
            case 4:
                View view5 = overflowController.basicControls;
                if (view5 != null) {
                    view5.setVisibility(4);
                    return;
                }
                return;
            case 5:
                View view6 = overflowController.extraControlsScrollView;
                if (view6 != null) {
                    view6.setVisibility(4);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.action;
        // Minimal controls in action 1 stay INVISIBLE (4) unless the controller is in minimal
        // mode, when they become VISIBLE (0).
        int i2 = 4;
        OverflowController overflowController = this.controller;
        switch (i) {
            case 0:
                View view = overflowController.timeBar;
                // The time bar is animated only when it is a DefaultTimeBar and minimal mode is
                // off; otherwise the callback does nothing.
                if (!(view instanceof DefaultTimeBar) || overflowController.isMinimalMode) {
                    return;
                }
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view;
                ValueAnimator valueAnimator = defaultTimeBar.E;
                // A started animator is cancelled before its range and duration are reset. The new
                // run lasts 250 ms and ends at 0.0 here, and at 1.0 in action 1.
                if (valueAnimator.isStarted()) {
                    valueAnimator.cancel();
                }
                valueAnimator.setFloatValues(defaultTimeBar.F, 0.0f);
                valueAnimator.setDuration(250L);
                valueAnimator.start();
                return;
            case 1:
                // Action 1 makes the background, center controls and bottom bar VISIBLE (0) before
                // the animation runs, reversing what action 0 does at end.
                View view2 = overflowController.controlsBackground;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View view3 = overflowController.centerControls;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                View view4 = overflowController.bottomBar;
                if (view4 != null) {
                    view4.setVisibility(0);
                }
                View view5 = overflowController.minimalControls;
                if (view5 != null) {
                    if (overflowController.isMinimalMode) {
                        i2 = 0;
                    }
                    view5.setVisibility(i2);
                }
                View view6 = overflowController.timeBar;
                if (!(view6 instanceof DefaultTimeBar) || overflowController.isMinimalMode) {
                    return;
                }
                DefaultTimeBar defaultTimeBar2 = (DefaultTimeBar) view6;
                ValueAnimator valueAnimator2 = defaultTimeBar2.E;
                if (valueAnimator2.isStarted()) {
                    valueAnimator2.cancel();
                }
                defaultTimeBar2.G = false;
                valueAnimator2.setFloatValues(defaultTimeBar2.F, 1.0f);
                valueAnimator2.setDuration(250L);
                valueAnimator2.start();
                return;
            case 2:
                overflowController.setUxState(4);
                return;
            case 3:
                overflowController.setUxState(4);
                return;
            case 4:
                // Action 4 shows the extra controls scroll view moved and scrolled one full width
                // to the right of its resting place.
                View view7 = overflowController.extraControlsScrollView;
                if (view7 != null) {
                    view7.setVisibility(0);
                    view7.setTranslationX(view7.getWidth());
                    view7.scrollTo(view7.getWidth(), 0);
                    return;
                }
                return;
            default:
                View view8 = overflowController.basicControls;
                if (view8 != null) {
                    view8.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
