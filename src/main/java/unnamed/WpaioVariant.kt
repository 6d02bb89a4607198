package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One brief: its card texts, thumbnail and the audio page it plays.
 */
data class WpaioVariant(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("btn_title") val btnTitle: String? = null,
    @field:SerializedName("thumb") val thumb: String? = null,
    @field:SerializedName("studiohub_audio_url") val studiohubAudioUrl: String? = null
)
