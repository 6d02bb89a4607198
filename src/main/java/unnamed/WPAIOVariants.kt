/*
 * Gson model of two optional variants; a missing JSON key leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WPAIOVariants(

    @SerializedName("morning_brief")
    val morningBrief: WPAIOVariant?,

    @SerializedName("brief_update")
    val briefUpdate: WPAIOVariant?

)
