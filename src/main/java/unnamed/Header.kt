package unnamed

/**
 * Playlist header data whose type defaults to "header" and firstItemRefId to an empty string.
 */
data class Header(
    override val type: String = "header",
    val playlistId: String,
    val title: String,
    val description: String,
    val backgroundUrl: String,
    val playlistIconLightUrl: String,
    val playlistIconDarkUrl: String,
    val firstItemRefId: String? = "",
) : a00()
