package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class AudioIndexResponse(

    @JsonField("items")
    val playlist: List<AudioSection>

)
