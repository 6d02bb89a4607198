/*
 * Gson maps an error response's status and message fields into this class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class APIError(
    @SerializedName("status")
    private val status: Boolean = false,
    @SerializedName("message")
    val message: String
)
