/*
 * Gson model for one article with seven optional string fields; each JSON key named in
 * SerializedName fills its field, and a missing key leaves that field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Article2 (
    @field:SerializedName("channel") val channel: String? = null,
    @field:SerializedName("date") val date: String? = null,
    @field:SerializedName("guid") val guid: String? = null,
    @field:SerializedName("thumb") val thumb: String? = null,
    @field:SerializedName("photo") val photo: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("url") val url: String? = null
) {
    override fun toString(): String {
        return "Article(channel=$channel, date=$date, guid=$guid, thumb=$thumb, photo=$photo, title=$title, url=$url)"
    }
}
