/*
 * A Moshi-serializable player error with a numeric id and message, plus a default UNDEFINED
 * instance.
 */
package tv.teads.sdk.core.components.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerError(val id: Int, val message: String) {
    companion object {
        val UNDEFINED = PlayerError(900, "Undefined Error")
    }
}
