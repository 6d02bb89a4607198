/*
 * Base class of no-op image-loader hooks. The suspend-style methods return Unit.INSTANCE at once,
 * without suspending, and getPlaceholder returns null; subclasses override only the hooks they act
 * on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

public abstract class ImageLoaderCallbacks {
    public void onReset() {
    }
    public Object loadSuspend(ImageRequest imageRequest, ResumableCallback continuation) {
        return Unit.INSTANCE;
    }

    public Placeholder getPlaceholder() {
        return null;
    }


    public Object onDrawSuspend(SuccessResult successResult, ResumableCallback continuation) {
        return Unit.INSTANCE;
    }
    public void onBitmapDrawn(Drawable drawable, Bitmap bitmap) {
    }
}
