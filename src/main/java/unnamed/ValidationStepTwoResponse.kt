package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson maps status, message and a private response string into this object. The setters are
 * private, so values come only from deserialization, and equality and hashing cover all three
 * fields.
 */
class ValidationStepTwoResponse {
    @field:SerializedName("status")
    var status: Boolean? = null
        private set

    @field:SerializedName("")
    private var response: String? = null

    @field:SerializedName("message")
    var message: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationStepTwoResponse) return false

        if (status != other.status) return false
        if (response != other.response) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // status may be null; Kotlin's hashCode on a null reference returns 0, so a missing status
        // hashes the same way as the other null fields.
        var result = status.hashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidationStepTwoResponse(status=$status, response=$response, message=$message)"
    }
}
