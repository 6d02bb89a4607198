/*
 * Constant state for a rectangle drawable that pairs a shape model with bounds; newDrawable builds
 * a fresh drawable tied to this state and invalidates it so it redraws.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ShapeDrawableState {
    public final RectF bounds;
    
    public RectDrawableState(final ShapeModel shapeModel, final RectF bounds) {
        super(shapeModel);
        this.bounds = bounds;
    }
    
    public RectDrawableState(final RectDrawableState rectDrawableState) {
        super(rectDrawableState);
        // Shares the source's RectF object rather than copying it.
        this.bounds = rectDrawableState.bounds;
    }
    
    @Override
    public Drawable newDrawable() {
        final RectDrawable drawable = new RectDrawable(this);
        drawable.rectState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
