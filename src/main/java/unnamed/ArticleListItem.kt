/*
 * Holds one article row as nine strings and reports view type 2. Its equals, hashCode and toString
 * are written by hand, so two items built from the same strings compare equal, hash alike and
 * print every field.
 */
package unnamed

class ArticleListItem(
    val guid: String,
    val title: String,
    val description: String,
    val url: String,
    val image: String,
    val thumb: String,
    val channel: String,
    val date: String,
    val pageView: String
) : BaseListItem() {

    /**
     * This is fixed at 2 for every instance, so the viewType check in equals never tells two
     * ArticleListItems apart.
     */
    override val viewType: Int get() = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleListItem) return false

        return viewType == other.viewType &&
               guid == other.guid &&
               title == other.title &&
               description == other.description &&
               url == other.url &&
               image == other.image &&
               thumb == other.thumb &&
               channel == other.channel &&
               date == other.date &&
               pageView == other.pageView
    }

    /**
     * The hash starts from viewType, whose hash is 2, and folds in each field as result = 31 *
     * result + field hash. It uses the same field order as equals.
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + guid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + pageView.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleListItem(" +
               "viewType=$viewType, " +
               "guid=$guid, " +
               "title=$title, " +
               "description=$description, " +
               "url=$url, " +
               "image=$image, " +
               "thumb=$thumb, " +
               "channel=$channel, " +
               "date=$date, " +
               "page_view=$pageView)"
    }

}
