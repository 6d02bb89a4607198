/*
 * On each pre-draw pass, sets the tracker's flag h and calls postDelayed on f with e and 200 ms,
 * and skips both while h is already set, so repeated draws queue one delayed call until h is
 * reset.
 */
package unnamed;

import android.view.ViewTreeObserver;

import org.prebid.mobile.rendering.models.CreativeVisibilityTracker;

public final class CreativeVisibilityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final CreativeVisibilityTracker tracker;

    public CreativeVisibilityPreDrawListener(final CreativeVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onPreDraw() {
        CreativeVisibilityTracker creativeVisibilityTracker = tracker;
        if (creativeVisibilityTracker.h) {
            return true;
        }
        creativeVisibilityTracker.h = true;
        creativeVisibilityTracker.f.postDelayed(creativeVisibilityTracker.e, 200L);
        // Returning true lets every draw go ahead.
        return true;
    }
}
