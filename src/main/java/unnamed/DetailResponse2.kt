package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of a playlist's episodes (filter "detail").
 */
data class DetailResponse2(
    @SerializedName("data")
    val data: Page,
) {
    data class Page(
        @SerializedName("items")
        val items: List<AudioDetailData>,
    )
}
