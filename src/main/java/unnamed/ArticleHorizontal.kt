/*
 * Holds an article from a horizontal list as Gson maps it, and turns it into an Article when the
 * needed fields are present.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ArticleHorizontal(
    @SerializedName("channel") private val channel: String? = null,
    @SerializedName("date") private val date: String? = null,
    @SerializedName("guid") private val guid: String? = null,
    @SerializedName("image") private val image: String? = null,
    @SerializedName("suptitle") private val suptitle: String? = null,
    @SerializedName("thumb") private val thumb: String? = null,
    @SerializedName("title") private val title: String? = null
) {
    val article: Article?
        get() {
            if (guid != null && channel != null && title != null && date != null && image != null) {
                // Returns null unless guid, channel, title, date and image are all non-null;
                // suptitle and thumb are not passed to Article.
                return Article(1, guid, channel, title, date, image)
            }
            return null
        }
}
