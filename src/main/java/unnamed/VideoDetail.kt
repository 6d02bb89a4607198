/*
 * Holds one video entry that Gson fills from JSON, with equality, hash and string built over all
 * five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VideoDetail {
    /**
     * The JSON key kgplayer_id fills videoId.
     */
    @SerializedName("kgplayer_id") val videoId: String = ""
    @SerializedName("video_name") val videoName: String = ""
    @SerializedName("video_thumbnail") val videoThumbnail: String = ""
    @SerializedName("video_datepublish") val videoDatePublish: String = ""
    /**
     * videoDuration stays 0 when the key is absent, because Gson can use the no-argument
     * constructor.
     */
    @SerializedName("video_duration") val videoDuration: Int = 0

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is VideoDetail -> return false
            videoId != other.videoId -> return false
            videoName != other.videoName -> return false
            videoThumbnail != other.videoThumbnail -> return false
            videoDatePublish != other.videoDatePublish -> return false
            videoDuration != other.videoDuration -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + videoName.hashCode()
        result = 31 * result + videoThumbnail.hashCode()
        result = 31 * result + videoDatePublish.hashCode()
        // For an Int, hashCode() is the value itself.
        result = 31 * result + videoDuration.hashCode()
        return result
    }

    override fun toString(): String {
        // The output prints the type under the name Detail rather than the class name.
        return "Detail(videoId=$videoId, videoName=$videoName, videoThumbnail=$videoThumbnail, videoDatePublish=$videoDatePublish, videoDuration=$videoDuration)"
    }
}
