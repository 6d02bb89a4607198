package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Reply of the splash campaign request: the artwork for the top and bottom of the splash screen
 * and the vendor logo, each shown between its start and end date ("yyyy-MM-dd HH:mm:ss").
 */
data class SplashEventResponse(
    @SerializedName("topsplash") val topSplash: SplashEvent?,
    @SerializedName("bottomsplash") val bottomSplash: SplashEvent?,
    @SerializedName("logovendor") val logoVendor: SplashEvent?
) {
    data class SplashEvent(
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("image") val imageUrl: String?,
        @SerializedName("url") val webviewUrl: String?
    )
}
