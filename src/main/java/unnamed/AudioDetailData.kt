/*
 * Holds one audio item's detail as read from JSON, with each property bound to a JSON key through
 * Gson's SerializedName. withPlaylist returns a copy with only the playlist title and logo
 * replaced. toUiModel turns the item into a PodcastUiModel for display, filling in fallbacks where
 * values are missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AudioDetailData(
    @SerializedName("ref_id")
    val refId: String,
    @SerializedName("playlist_ref_id")
    val playlistRefId: String?,
    @SerializedName("playlist_title")
    val playlistTitle: String?,
    @SerializedName("logo_light")
    val logoLight: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("file_url_trial")
    val fileTrialUrl: String,
    @SerializedName("image")
    val artUrl: String,
    @SerializedName("published_at")
    val date: String?,
    @SerializedName("file_length")
    val duration: Int,
    @SerializedName("is_premium")
    val isPremium: Boolean = false
) {
    fun withPlaylist(playlistTitle: String?, logoLight: String?) =
        copy(playlistTitle = playlistTitle, logoLight = logoLight)
    /**
     * A null playlistRefId or date becomes an empty string and a null playlistTitle becomes
     * "Podcast", so these reach the UI model without nulls; the caller supplies playing.
     */
    fun toUiModel(playing: Boolean) = PodcastUiModel(
        playlistRefId.orEmpty(),
        playlistTitle ?: "Podcast",
        refId,
        title,
        artUrl,
        date.orEmpty(),
        duration,
        playing
    )

    override fun toString(): String {
        return "AudioDetailData(refId=$refId, playlistRefId=$playlistRefId" +
            ", playlistTitle=$playlistTitle" +
            ", logoLight=$logoLight, title=$title, description=$description" +
            ", fileUrl=$fileUrl, fileTrialUrl=$fileTrialUrl, artUrl=$artUrl" +
            ", date=$date, duration=$duration, isPremium=$isPremium)"
    }
}
