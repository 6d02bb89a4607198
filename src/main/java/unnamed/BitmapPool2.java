package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
  void trimMemory(int maxMemoryClass);

  void clearMemory();

  Bitmap getDirtyBitmap(int n, int n2, Bitmap.Config p2);

  void put(Bitmap p1);

  Bitmap getBitmap(int n, int n2, Bitmap.Config p2);
}
