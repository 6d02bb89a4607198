package unnamed

import tv.teads.coil.memory.MemoryCache

/**
 * Metadata about a loaded image.
 *
 * @property memoryCacheKey The complete key used to store this image in the memory cache.
 * @property isSampled True if the image was loaded into memory at a sampled size.
 * @property dataSource The data source that loaded the image.
 * @property isPlaceholderMemoryCacheKeyPresent Whether the placeholder is set to the
 *  memory cache value identified by [memoryCacheKey].
 */
data class CoilMetadata(
    val memoryCacheKey: MemoryCache.Key?,
    val isSampled: Boolean,
    val dataSource: Int,
    val isPlaceholderMemoryCacheKeyPresent: Boolean,
) {
    /**
     * Every constructed instance has a nonzero dataSource. Zero fails construction with
     * NullPointerException.
     */
    init {
        // A data source value of 0 stands for a missing data source.
        if (dataSource == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Uses the same four fields as the generated equals, so equal objects hash equally. With a
     * null key, sampled: (0 + 1) * 31 = 31, then (hashOf + 31) * 31, plus 1 if the flag is set.
     */
    override fun hashCode(): Int {
        var result = (memoryCacheKey?.hashCode() ?: 0) * 31
        result = (result + (if (isSampled) 1 else 0)) * 31
        result = (EnumValues.hashOf(dataSource) + result) * 31
        return result + (if (isPlaceholderMemoryCacheKeyPresent) 1 else 0)
    }

    /**
     * Shows the data source by name rather than its int code.
     */
    override fun toString(): String {
        return "Metadata(memoryCacheKey=" + memoryCacheKey + ", isSampled=" + isSampled +
            ", dataSource=" + DataSourceNames.nameOf(dataSource) +
            ", isPlaceholderMemoryCacheKeyPresent=" + isPlaceholderMemoryCacheKeyPresent + ")"
    }
}
