/*
 * Holds the settings for one image request: bitmap config, scale, header and parameter sets, and
 * the three cache policies, all as read-only properties. equals, hashCode and toString each walk
 * the same fields in the same order, so two instances built from equal arguments compare equal and
 * hash alike.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import okhttp3.Headers

class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val headers: Headers,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {

    /**
     * An identity match returns early. Otherwise all eleven constructor properties must match, so
     * a different Context alone makes two options unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequestOptions &&
            context == other.context &&
            config == other.config &&
            scale == other.scale &&
            allowInexactSize == other.allowInexactSize &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            headers == other.headers &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * This is the usual 31-multiplier fold: seeded with the context's hash, each step is 31 times
     * the previous result plus the next field's hash. Every field compared in equals is hashed
     * here, so equal options always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        // colorSpace selalu null, sehingga menyumbang 0
        result = 31 * result
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }

    /**
     * Labels the output Options and prints a fixed colorSpace=null entry between config and scale,
     * the same slot as the empty step in hashCode.
     */
    override fun toString(): String = "Options(" +
        "context=$context, " +
        "config=$config, " +
        "colorSpace=${null}, " +
        "scale=$scale, " +
        "allowInexactSize=$allowInexactSize, " +
        "allowRgb565=$allowRgb565, " +
        "premultipliedAlpha=$premultipliedAlpha, " +
        "headers=$headers, " +
        "parameters=$parameters, " +
        "memoryCachePolicy=$memoryCachePolicy, " +
        "diskCachePolicy=$diskCachePolicy, " +
        "networkCachePolicy=$networkCachePolicy" +
        ")"
}
