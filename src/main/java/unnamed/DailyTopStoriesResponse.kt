/*
 * Gson maps the JSON status and data fields into this response holder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DailyTopStoriesResponse(
    @SerializedName("status")
    private val status: Boolean?,

    @SerializedName("data")
    val data: List<DailyTopStory>?
)
