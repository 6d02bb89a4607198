/*
 * Describes a finished image load: the drawable, the request that produced it, its data source,
 * optional memory and disk cache keys, and whether it was sampled or is a placeholder. equals
 * compares all seven fields. hashCode folds the first five with multiplier 31, treating a null key
 * as 0. HashUtils.mixBoolean then takes isSampled, and isPlaceholder's hash is added last.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

class ImageResult(
    val drawable: Drawable,
    override val request: SessionRequest,
    val dataSource: ImageOrigin,
    val cacheKey: MemoryCache.Key?,
    val diskKey: String?,
    val isSampled: Boolean,
    val isPlaceholder: Boolean
) : LoadResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageResult &&
                this.drawable == other.drawable
                    && this.request == other.request
                    && this.dataSource == other.dataSource
                    && this.diskKey == other.diskKey
                    && this.cacheKey == other.cacheKey
                    && this.isSampled == other.isSampled
                    && this.isPlaceholder == other.isPlaceholder
    }

    override fun hashCode(): Int {
        return HashUtils.mixBoolean(
            ((((drawable.hashCode() * 31 + request.hashCode()) * 31 + dataSource.hashCode()) * 31 + (
                    cacheKey?.hashCode() ?: 0)) * 31 + (diskKey?.hashCode() ?: 0)) * 31, 31,
            isSampled) + isPlaceholder.hashCode()
    }
}
