/*
 * Reacts to touch exploration being switched on by asking a hide-on-scroll behavior to act on its
 * view. The kind given at construction decides how behavior is treated: 0 means
 * HideBottomViewOnScrollBehavior, and any other value means HideViewOnScrollBehavior. The call
 * happens only while that behavior's j equals 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationHideListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final g71 behavior;
    public final int kind;
    public final View view;

    /**
     * The behavior passed in must be of the class that kind selects, or the cast in the callback
     * throws a ClassCastException.
     */
    public TouchExplorationHideListener(g71 behavior, View view, int i) {
        this.kind = i;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.kind;
        View view = this.view;
        g71 target = this.behavior;
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) target;
                // Turning exploration off (z false) does nothing. w is called only when
                // exploration turns on and j is 1.
                if (z && hideBottomViewOnScrollBehavior.j == 1) {
                    hideBottomViewOnScrollBehavior.w(view);
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) target;
                // Same rule for the other behavior, calling x instead.
                if (z && hideViewOnScrollBehavior.j == 1) {
                    hideViewOnScrollBehavior.x(view);
                }
                return;
        }
    }
}
