/*
 * Pool contract for reusing Bitmaps by size and config, with calls to return, trim and clear them.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
  void trimMemory(int maxMemoryClass);

  void clearMemory();

  Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

  void put(Bitmap bitmap);

  Bitmap getBitmap(int width, int height, Bitmap.Config config);
}
