package unnamed

/** One episode card of a podcast playlist's page. */
data class PlaylistItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val duration: String?,
)
