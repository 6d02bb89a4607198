package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Reply of apps/brief: the audio brief variants and which one is active.
 */
data class WpaioResponse(
    @SerializedName("content") val content: Content?
) {
    data class Content(
        @SerializedName("active_variant") val activeVariant: String?,
        @SerializedName("variants") val variants: Map<String, Brief>?
    ) {
        /** The variant named by activeVariant; null when it names none. */
        val selectedBrief: Brief?
            get() = variants?.get(activeVariant)
    }

    data class Brief(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("btn_title") val btnTitle: String?,
        @SerializedName("thumb") val thumb: String?,
        @SerializedName("studiohub_audio_url") val studiohubAudioUrl: String?
    )
}
