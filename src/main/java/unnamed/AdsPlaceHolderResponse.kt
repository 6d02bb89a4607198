package unnamed

/**
 * Both fields are nullable, so callers must handle a missing value.
 */
data class AdsPlaceHolderResponse(
    @field:SerializedName("ads_placeholder")
    val url: String?,
    @field:SerializedName("ads_size")
    val size: String?
)
