/*
 * Gson model that maps the JSON items array to a list of AudioSection.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AudioIndexResponse(

    @SerializedName("items")
    val playlist: List<AudioSection>

)
