/*
 * Declares a source that reports whether it is ready and hands out a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSource {
   Bitmap getBitmap();

   boolean isReady();
}
