package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class VideoCategoryItems {
    @JsonKey("data")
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
     * This throws NullPointerException when no data is set, although equals treats two null
     * categories as equal.
     */
    override fun hashCode(): Int = videoCategory!!.hashCode()

    override fun toString(): String = "items(videoCategory=$videoCategory)"
}
