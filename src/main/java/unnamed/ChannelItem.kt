/*
 * Holds a channel's id, name and thumbnail URL as one value.
 */
package unnamed

data class ChannelItem(
    val id: String,
    val channel: String,
    val thumbnailUrl: String,
)
