package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One ad of a page in the ads_in_app_detail_android config: its kind ("dfp"), ad unit and the
 * article position it goes after (a number as text).
 */
data class AdsData(
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("order")
    val order: String?
)
