package unnamed

data class PlaylistMaster(
    val title: String,
    val description: String,
    val thumbnailSquare: String,
    val totalVideo: String,
) : VideoBase() {
    // list view type of this item
    override val viewType: Int = 11
}
