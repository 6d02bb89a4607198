/*
 * Converts the Gson-parsed latest list into ArticleListItem3 values, keeping only entries that
 * have a guid, channel, title, date, image and url.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.index.data.raw.Latest

data class ArticleTagResponse(@SerializedName("latest") private val latest: List<Latest>?) {
    fun toArticles(): List<ArticleListItem3> {
        // mapNotNull drops null entries and entries with any missing field; a null latest list
        // yields an empty list.
        val result = latest?.mapNotNull {
            val guid = it?.guid
            val channel = it?.channel
            val title = it?.title
            val date = it?.date
            val thumbnail = it?.image
            val url = it?.url

            if (guid != null && channel != null && title != null && date != null &&
                    thumbnail != null && url != null) {
                ArticleListItem3(guid, thumbnail, channel, title, date, url)
            } else {
                null
            }
        }

        return result ?: listOf()
    }
}
