/*
 * Holds the JSON payload for a playlist header and maps it to a PlaylistHeader, which never has a
 * course attached.
 */
package unnamed

data class PlaylistDto(
    @JsonName("ref_id")
    private val playlistId: String,
    @JsonName("title")
    private val title: String,
    @JsonName("description")
    private val description: String,
    @JsonName("thumbnail_mobile")
    private val background: String,
    @JsonName("logo_light")
    private val logoLight: String,
    @JsonName("logo_dark")
    private val logoDark: String,
) {
    /**
     * Each field is copied unchanged, and course is always null.
     */
    fun toPlaylist() = PlaylistHeader(
        playlistId = playlistId, title = title, description = description,
        background = background, logoLight = logoLight, logoDark = logoDark, course = null
    )

    /**
     * Prints under the name "Playlist" and lists every field.
     */
    override fun toString(): String {
        return "Playlist(playlistId=$playlistId, title=$title, description=$description, background=$background, logoLight=$logoLight, logoDark=$logoDark)"
    }
}
