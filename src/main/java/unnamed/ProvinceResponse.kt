/*
 * Gson model holding a status flag and an optional province list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProvinceResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val result_data: List<ProvinceItem>?,
)
