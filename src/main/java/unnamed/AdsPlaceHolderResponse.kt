/*
 * Gson maps the ad placeholder and size from JSON; either field is null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdsPlaceHolderResponse(
    @field:SerializedName("ads_placeholder")
    val adsPlaceholder: String?,
    @field:SerializedName("ads_size")
    val size: String?
)
