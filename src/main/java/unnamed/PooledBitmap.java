/*
 * Holds a reusable decoded frame: clear resets the bitmap and the inherited frame fields, and
 * recycle hands the holder back to the WebP decoder that owns it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends PoolItem {
    public final WebpImageDecoder decoder;
    public Bitmap bitmap;

    public PooledBitmap(WebpImageDecoder webpImageDecoder) {
        super(3);
        this.decoder = webpImageDecoder;
    }

    @Override
    public final void clear() {
        this.bitmap = null;
        this.flags = 0;
        this.timeUs = 0;
        this.skipped = false;
    }

    @Override
    public final void recycle() {
        this.decoder.releaseBuffer(this);
    }
}
