/*
 * Wraps an animated image drawable as a resource holder. It is handed out as a Drawable, its
 * memory cost is estimated from its intrinsic size, and it is stopped on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableResource implements ResourceHolder2 {
    public final AnimatedImageDrawable drawable;
    
    public AnimatedDrawableResource(final AnimatedImageDrawable drawable) {
        super();
        this.drawable = drawable;
    }
    
    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }
    
    @Override
    public final Object get() {
        return this.drawable;
    }
    
    @Override
    public final int getSize() {
        // Width × height × 2 × bytes per ARGB_8888 pixel; for example, a 100×50 drawable counts as
        // 10,000 times the per-pixel byte count.
        return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 2 * Task2.getBytesPerPixel(Bitmap.Config.ARGB_8888);
    }
    
    @Override
    public final void recycle() {
        // Stops playback and drops the registered animation callbacks, so the recycled drawable
        // neither animates nor notifies anyone.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }
}
