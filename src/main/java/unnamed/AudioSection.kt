package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One podcast playlist of the audio index (AudioIndexResponse), with its latest episodes.
 */
data class AudioSection(
    @SerializedName("id")
    val id: String,
    @SerializedName("ref_id")
    val playlistRefId: String,
    @SerializedName("title")
    val playlistTitle: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("logo_light")
    val logo: String?,
    @SerializedName("items")
    val items: List<AudioDetailData>,
)
