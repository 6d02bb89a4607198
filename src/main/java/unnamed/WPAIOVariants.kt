package unnamed

/**
 * Both fields are nullable, so either key may be missing from the JSON.
 */
data class WPAIOVariants(

    @SerializedName("morning_brief")
    val morningBrief: WpaioVariant?,

    @SerializedName("brief_update")
    val briefUpdate: WpaioVariant?

)
