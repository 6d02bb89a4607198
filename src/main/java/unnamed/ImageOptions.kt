/*
 * Holds the options for one image request as an immutable value with structural equality and
 * hashing. equals compares every field, except that colorSpace is compared only on API 26 and
 * above. hashCode combines the fields with the usual multiply-by-31 chain.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build

import okhttp3.Headers

class ImageOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val scale: CachedImage,
    @JvmField val precision: ImageScaleType,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val allowHardware: Boolean,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Headers,
    @JvmField val parameters: RequestParameters,
    @JvmField val networkCachePolicy: RequestTags,
    @JvmField val memoryCachePolicy: CacheMode,
    @JvmField val diskCachePolicy: CacheMode,
    @JvmField val defaultsPolicy: CacheMode
) {
    /**
     * Below API 26, two instances that differ only in colorSpace are equal.
     */
    override fun equals(other: Any?) = this === other ||other is ImageOptions&&context == other.context
            &&config == other.config&&(Build.VERSION.SDK_INT< 26 || colorSpace == other.colorSpace)
            &&scale == other.scale&&precision == other.precision&&allowRgb565 == other.allowRgb565
            &&premultipliedAlpha == other.premultipliedAlpha&&allowHardware == other.allowHardware
            &&diskCacheKey == other.diskCacheKey&&headers == other.headers
            &&parameters == other.parameters&&networkCachePolicy == other.networkCachePolicy
            &&memoryCachePolicy == other.memoryCachePolicy&&diskCachePolicy == other.diskCachePolicy
            &&defaultsPolicy == other.defaultsPolicy

    /**
     * For parameters and networkCachePolicy, the hash uses their entries and tags instead of the
     * objects themselves, and a null colorSpace or diskCacheKey contributes 0.
     */
    override fun hashCode() = (((((((((((((((context.hashCode() * 31 + config.hashCode()) * 31)
        + (colorSpace?.hashCode() ?: 0)) * 31 + scale.hashCode()) * 31 + precision.hashCode()) * 31)
        + allowRgb565.hashCode()) * 31 + premultipliedAlpha.hashCode()) * 31 + allowHardware.hashCode()) * 31
        + (diskCacheKey?.hashCode() ?: 0)) * 31 + headers.hashCode()) * 31 + parameters.entries.hashCode()) * 31
        + networkCachePolicy.tags.hashCode()) * 31 + memoryCachePolicy.hashCode()) * 31
        + diskCachePolicy.hashCode()) * 31 + defaultsPolicy.hashCode()
}
