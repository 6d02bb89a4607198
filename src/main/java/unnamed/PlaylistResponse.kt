/*
 * Maps the JSON items into PlaylistItem values, turning guid, title and url into strings with
 * toString.
 */
package unnamed

data class PlaylistResponse(@JsonName("items") private val items: List<PlaylistItemDto>) {
    fun toPlaylistItems(): List<PlaylistItem> = items.map {
        PlaylistItem(guid = it.guid.toString(), title = it.title.toString(), url = it.url.toString())
    }
}
