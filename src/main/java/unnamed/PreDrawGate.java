/*
 * Pre-draw listener that cancels drawing of a view while a PendingCheck still reports pending,
 * then removes itself and lets the frame through. Kind 0 reads the check from owner.secondary; any
 * other kind casts owner to PendingHolder and reads its inner field.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawGate implements ViewTreeObserver.OnPreDrawListener {
    public final TaggedHolder owner;
    public final View view;
    public final int kind;

    public PreDrawGate(TaggedHolder taggedHolder, View view, int kind) {
        this.kind = kind;
        this.owner = taggedHolder;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                if (!((PendingCheck) this.owner.secondary).isPending()) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    viewTreeObserver.removeOnPreDrawListener(this);
                    return true;
                }
                // Returning false cancels this draw pass, so the check runs again on the next one.
                return false;
            default:
                if (!((PendingCheck) ((PendingHolder) owner).inner).isPending()) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    viewTreeObserver.removeOnPreDrawListener(this);
                    return true;
                }
                return false;
        }
    }
}
