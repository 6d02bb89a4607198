/*
 * Holds one article row for a list with view type 0; createdAt defaults to an empty string.
 */
package unnamed

data class ArticleListItem2(
    val guid: String,
    val title: String,
    val thumb: String?,
    val date: String,
    val channel: String,
    val url: String,
    val createdAt: String = ""
): ListItem()
{
    override val viewType = 0

    /**
     * Written by hand so viewType appears, since it is not a constructor property.
     */
    override fun toString(): String {
        return "ArticleListItem(viewType=$viewType, guid=$guid, title=$title, thumb=$thumb, date=$date, " +
                "channel=$channel, url=$url, createdAt=$createdAt)"
    }
}
