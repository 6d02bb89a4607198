/*
 * Bitmap transformation that scales images with BitmapFit.fitCenter to the requested size. All
 * instances are equal, share one hash code and add the same ID bytes to the digest, so any two
 * instances produce the same cache key.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends BitmapTransformation {
    public static final byte[] ID;
    static {
        ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKeyComponent.CHARSET);
    }

    public FitCenterTransform() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransform;
    }
    @Override
    public final int hashCode() {
        return 1572326941;
    }
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
    @Override
    public final Bitmap transform(BitmapPool2 pool, Bitmap bitmap, int outWidth, int outHeight) {
        return BitmapFit.fitCenter(pool, bitmap, outWidth, outHeight);
    }
}
