package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class Article2 (
    @field:JsonKey("channel") val channel: String? = null,
    @field:JsonKey("date") val date: String? = null,
    @field:JsonKey("guid") val guid: String? = null,
    @field:JsonKey("thumb") val thumb: String? = null,
    @field:JsonKey("photo") val photo: String? = null,
    @field:JsonKey("title") val title: String? = null,
    @field:JsonKey("url") val url: String? = null
) {
    /**
     * This prints the name Article rather than Article2 and lists all seven fields in constructor
     * order.
     */
    override fun toString(): String {
        return "Article(channel=$channel, date=$date, guid=$guid, thumb=$thumb, photo=$photo, title=$title, url=$url)"
    }
}
