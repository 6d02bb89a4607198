/*
 * Converts a Gson-parsed video recommendation response into a list of VideoDetailItem, or null
 * when items is absent. Every entry, including a null one, yields exactly one item. Missing text
 * fields become the string "null".
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class VideoRecommendationResponse(
    @SerializedName("totalItems") val totalItems: Int,
    @SerializedName("items") val items: List<VideoItem?>?,
) {
    /**
     * The list capacity is preset from items, whose size the result always matches.
     */
    fun toVideoList(): ArrayList<VideoDetailItem>? {
        items?.let { 
            val list = ArrayList<VideoDetailItem>(it.size)
            
            it.forEachIndexed { _, videoItem ->
                val title = videoItem?.title.toString()
                val link = videoItem?.link.toString()
                val author = videoItem?.author.toString()
                val codeText = videoItem?.code.toString()
                // falls back to the current time when the date is missing or unparsable
                val date = videoItem?.publishedDate?.parseDate() ?: Calendar.getInstance().time
                // The date is stored as epoch milliseconds.
                val time = date.time
                val thumbnail = videoItem?.thumbnail.toString()
                val category = videoItem?.category.toString()
                
                val code = videoItem?.code
                // Example: code 12 and title "Hello, World" give .../watch/12/hello-world, because
                // lowercasing, then swapping spaces for dashes, then dropping commas turns
                // "hello,-world" into "hello-world".
                val externalLink = buildString { 
                    append("https://video.portal.example/watch/")
                    append(code)
                    append("/")
                    append(videoItem?.title?.lowercase()?.replace(" ", "-")?.replace(",", ""))
                }
                
                // The first seven arguments are positional, so their order must match
                // VideoDetailItem's constructor; null tags become an empty list.
                list.add(
                    VideoDetailItem(
                        codeText,
                        title,
                        author,
                        link,
                        time,
                        thumbnail,
                        category,
                        externalLink = externalLink,
                        tags = videoItem?.tags.orEmpty()
                    )
                )
            }
            
            return list
        }

        return null
    }

    override fun toString(): String =
        "VideoDetailRecommendationResponse(totalItems=$totalItems, items=$items)"

}
