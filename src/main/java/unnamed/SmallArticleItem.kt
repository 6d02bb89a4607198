/*
 * Immutable article row whose only public constructor fixes viewType to 2. The primary constructor
 * is private, so outside code cannot choose another view type.
 */
package unnamed

data class SmallArticleItem private constructor(
    override val viewType: Int,
    val guid: String,
    val channel: String,
    val title: String,
    val date: String,
    val thumbnailUrl: String,
    val url: String
) : SizeProvider() {
    constructor(
        guid: String,
        channel: String,
        title: String,
        date: String,
        thumbnailUrl: String,
        url: String
    ) : this(2, guid, channel, title, date, thumbnailUrl, url)
}
