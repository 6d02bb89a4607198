package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class ArticleHorizontal(
    @JsonName("channel") private val channel: String? = null,
    @JsonName("date") private val date: String? = null,
    @JsonName("guid") private val guid: String? = null,
    @JsonName("image") private val image: String? = null,
    @JsonName("suptitle") private val suptitle: String? = null,
    @JsonName("thumb") private val thumb: String? = null,
    @JsonName("title") private val title: String? = null
) {
    val article: Article?
        get() {
            // Suptitle and thumb are optional; a missing guid, channel, title, date or image gives
            // null instead of an Article.
            if (guid != null && channel != null && title != null && date != null && image != null) {
                return Article(1, guid, channel, title, date, image)
            }
            return null
        }
}
