package unnamed

/**
 * Both fields are nullable, so callers must handle a missing value.
 */
data class AdsPlaceHolderResponse(
    @field:bq6("ads_placeholder")
    val url: String?,
    @field:bq6("ads_size")
    val size: String?
)
