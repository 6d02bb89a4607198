package unnamed

/**
 * One row of the episode screen's playlist sheet (AudioDetailData.toUiModel).
 */
data class PodcastUiModel(
    val playlistRefId: String,
    val playlistTitle: String,
    val refId: String,
    val title: String,
    val imageUrl: String,
    val publishedAt: String,
    val duration: Int,
    val isPlaying: Boolean
)
