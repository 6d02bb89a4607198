package unnamed

/**
 * Field names in the bq6 annotations are the serialized keys; the Kotlin names differ for several
 * (fileTrialUrl, artUrl, date, duration).
 */
data class AudioDetailData(
    @bq6("ref_id")
    val refId: String,
    @bq6("playlist_ref_id")
    val playlistRefId: String?,
    @bq6("playlist_title")
    val playlistTitle: String?,
    @bq6("logo_light")
    val logoLight: String?,
    @bq6("title")
    val title: String,
    @bq6("description")
    val description: String,
    @bq6("file_url")
    val fileUrl: String,
    @bq6("file_url_trial")
    val fileTrialUrl: String,
    @bq6("image")
    val artUrl: String,
    @bq6("published_at")
    val date: String?,
    @bq6("file_length")
    val duration: Int
) {
    /**
     * Returns a copy with only the playlist title and logo replaced; every other field is kept.
     */
    fun withPlaylist(playlistTitle: String?, logoLight: String?) =
        copy(playlistTitle = playlistTitle, logoLight = logoLight)
    /**
     * A null playlistRefId or date becomes an empty string, and a null playlistTitle shows as
     * "Podcast".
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
            ", date=$date, duration=$duration)"
    }
}
