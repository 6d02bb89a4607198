/*
 * Image-load callback that passes the loaded bitmap to the receiver. Only a BitmapDrawable with a
 * non-null bitmap is passed; other drawables are ignored. It returns Unit without suspending.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

public final class DrawnBitmapCallback extends ImageLoaderCallbacks {
    public final BitmapReceiver receiver;

    public DrawnBitmapCallback(BitmapReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object onSuccess(LoadedImage image, ContinuationFrame continuation) {
        Drawable drawable = image.drawable;
        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        if (bitmapDrawable != null) {
            bitmap = bitmapDrawable.getBitmap();
        }
        // Nothing is delivered when there is no bitmap.
        if (bitmap != null) {
            this.receiver.accept(bitmap, false);
        }
        return Unit.INSTANCE;
    }
}
