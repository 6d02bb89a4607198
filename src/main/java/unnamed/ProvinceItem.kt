package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One province of apps/province, as the edit-profile form lists it.
 */
data class ProvinceItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
