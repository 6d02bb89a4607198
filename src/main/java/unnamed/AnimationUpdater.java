/*
 * Updates views and drawables on each frame of a ValueAnimator. The integer given at construction
 * picks one of three behaviors, and the two object arguments are cast to the types that behavior
 * needs. Kind 0 feeds the animated float into the elevation of a shape drawable and of a matching
 * app bar foreground drawable, then sets an alpha on attached content views. Kind 1 redraws a
 * drawable while its spec reports running. Any other kind invalidates the parent of an overlay's
 * anchor view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate; first and second must match the casts of that
     * branch, or a ClassCastException follows.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AnimationUpdater(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) first;
                ElevatedShapeDrawable shapeDrawable = (ElevatedShapeDrawable) second;
                int ignored = AppBarLayout.B;
                // Kind 0 needs an animator that produces Float values.
                Float f = (Float) valueAnimator.getAnimatedValue();
                float floatValue = f.floatValue();
                shapeDrawable.setElevationValue(floatValue);
                Drawable foreground = appBarLayout.x;
                if (foreground instanceof ElevatedShapeDrawable) {
                    ((ElevatedShapeDrawable) foreground).setElevationValue(floatValue);
                }
                Iterator iterator = appBarLayout.r.iterator();
                if (!iterator.hasNext()) {
                    Iterator listeners = appBarLayout.s.iterator();
                    while (listeners.hasNext()) {
                        // Alpha is the current value divided by the layout's z field, so 4 over 8
                        // gives 0.5.
                        float alpha = f.floatValue() / appBarLayout.z;
                        ((AlphaSyncListener) listeners.next()).owner.getViews().contentView.setAlpha(alpha);
                    }
                    return;
                }
                throw AnalyticsLogger.unexpectedElement(iterator);
            case 1:
                VisibilityAnimatedDrawable drawable = (VisibilityAnimatedDrawable) first;
                IndicatorSpec spec = (IndicatorSpec) second;
                if (spec.checkRunning(true) && spec.mode != 0 && drawable.isVisible()) {
                    drawable.invalidateSelf();
                    return;
                }
                return;
            default:
                AnchoredOverlay overlay = (AnchoredOverlay) ((ValueHolder) first).delegate;
                ((View) overlay.anchorView.getParent()).invalidate();
                return;
        }
    }
}
