package unnamed

import com.google.gson.annotations.SerializedName

class VideoCategoryItems {
    @SerializedName("data")
    private var videoCategory: VideoCategory? = null

    fun getVideoCategory(): VideoCategory? = videoCategory

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoCategoryItems) {
            return false
        }
        return videoCategory == other.videoCategory
    }

    /**
     * This returns 0 when no data is set, as equals treats two null
     * categories as equal.
     */
    override fun hashCode(): Int = videoCategory?.hashCode() ?: 0

    override fun toString(): String = "items(videoCategory=$videoCategory)"
}
