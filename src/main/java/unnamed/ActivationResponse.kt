/*
 * Gson fills this from an activation reply's JSON; any absent key leaves its property null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ActivationResponse(
        @field:SerializedName(value = "status")
        val status: Boolean?,
        @field:SerializedName(value = "message")
        val message: String?,
        @field:SerializedName(value = "errorcode")
        val errorcode: Int?
)
