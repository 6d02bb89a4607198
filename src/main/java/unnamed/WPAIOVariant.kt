package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class WPAIOVariant(
    @JsonKey("thumb")
    val thumb: String?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("description")
    val description: String?,
    @JsonKey("btn_title")
    val btnTitle: String?,
    @JsonKey("studiohub_audio_url")
    val studiohubAudioUrl: String?,
)
