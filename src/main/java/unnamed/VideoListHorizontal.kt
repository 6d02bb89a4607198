/*
 * Wraps a list of entries as one horizontal video row with view type 8.
 */
package unnamed

data class VideoListHorizontal(
    val items: List<Any?>,
) : VideoType()
{
    override val viewType: Int = 8
}
