package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The two brief variants; WpAioContent.activeVariant picks one.
 */
data class WpaioVariants(
    @field:SerializedName("morning_brief") val morningBrief: WpaioVariant? = null,
    @field:SerializedName("brief_update") val briefUpdate: WpaioVariant? = null
)
