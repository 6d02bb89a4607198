/*
 * A Gson model that maps the keys thumb, title, description, btn_title and studiohub_audio_url;
 * absent keys leave fields null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WPAIOVariant(
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("btn_title")
    val btnTitle: String?,
    @SerializedName("studiohub_audio_url")
    val studiohubAudioUrl: String?,
)
