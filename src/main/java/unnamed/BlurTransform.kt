package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a loaded picture for a backdrop: it is scaled down by 2^(radius + 2) and back up with
 * filtering, so a larger radius gives a softer picture.
 */
class BlurTransform(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val factor = 1 shl (radius + 2)
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / factor), maxOf(1, toTransform.height / factor), true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("unnamed.BlurTransform$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransform && other.radius == radius

    override fun hashCode() = "unnamed.BlurTransform".hashCode() + radius
}
