/*
 * Holds one article row as fixed strings (guid, thumbnail URL, channel, title, date, url) with a
 * view type that is always 2, which count() reports to the Countable base. Equality, hashing and
 * the text form are written by hand over the view type and all six strings.
 */
package unnamed

class ArticleListItem3(

    val guid: String,
    val thumbnailUrl: String,
    val channel: String,
    val title: String,
    val date: String,
    val url: String

) : Countable() {

    /**
     * Every instance has the same value, so it never tells two items apart in equals, but it still
     * seeds the hash.
     */
    val viewType: Int = 2

    /**
     * Returns the view type rather than a number of elements, so the result is always 2.
     */
    override fun count(): Int {

        return viewType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true


        if (other is ArticleListItem3) {
            return viewType == other.viewType &&
                    guid == other.guid &&
                    thumbnailUrl == other.thumbnailUrl &&
                    channel == other.channel &&
                    title == other.title &&
                    date == other.date &&
                    url == other.url
        }

        return false
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + guid.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleListItem(viewType=$viewType, " +
                "guid=$guid, " +
                "thumbnailUrl=$thumbnailUrl, " +
                "channel=$channel, " +
                "title=$title, " +
                "date=$date, " +
                "url=$url)"
    }
}
