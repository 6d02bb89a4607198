package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One episode of a podcast playlist, as the playlist calls list it.
 */
data class PodcastEpisode(
    @SerializedName("ref_id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("file_length")
    val duration: String?,
    @SerializedName("playlist_ref_id")
    val playlistId: String?,
    @SerializedName("playlist_title")
    val playlistTitle: String?,
    @SerializedName("file_url_trial")
    val trialFileUrl: String?,
) {
    /** A copy stamped with the playlist it was listed under. */
    fun withPlaylist(playlistId: String, playlistTitle: String) =
        copy(playlistId = playlistId, playlistTitle = playlistTitle)
}
