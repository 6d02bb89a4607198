/*
 * Suppresses layout of a view group while a transition runs. Resume turns suppression on; pause,
 * cancel and end turn it off.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupVisibilityCallback extends TransitionVisitable {
    /**
     * Set by cancel so that end does not lift suppression a second time.
     */
    public boolean hasEnded = false;
    public final ViewGroup viewGroup;

    public ViewGroupVisibilityCallback(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public final void onPause() {
        LayoutSuppression.suppressLayout(this.viewGroup, false);
    }

    @Override
    public final void onResume() {
        LayoutSuppression.suppressLayout(this.viewGroup, true);
    }

    @Override
    public final void onCancel(TransitionVisitor transition) {
        LayoutSuppression.suppressLayout(this.viewGroup, false);
        this.hasEnded = true;
    }

    @Override
    public final void onEnd(TransitionVisitor transition) {
        if (!this.hasEnded) {
            LayoutSuppression.suppressLayout(this.viewGroup, false);
        }
        // Ending always detaches this listener from the transition.
        transition.removeListener(this);
    }
}
