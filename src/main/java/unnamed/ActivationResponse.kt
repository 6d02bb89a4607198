package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so absent JSON keys give null.
 */
data class ActivationResponse(
        @field:JsonKey(value = "status")
        val status: Boolean?,
        @field:JsonKey(value = "message")
        val message: String?,
        @field:JsonKey(value = "errorcode")
        val errorcode: Int?
)
