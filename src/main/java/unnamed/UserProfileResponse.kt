/*
 * Holds a Gson-mapped response with a status, a token, a user profile and a message, and turns the
 * nested profile into a UserProfile. Every missing string becomes empty, and the given login
 * vendor is attached to the result.
 */
package unnamed

import android.util.Base64
import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("token") val token: String,
    @SerializedName("xkmpss") val xkmpss: String,
    @SerializedName("iss") val iss: String,
    @SerializedName("user") val userProfile: UserProfile?,
    @SerializedName("message") val message: String?
) {
    /**
     * Recomputed on each read: the token's UTF-8 bytes in Base64 on one line, since NO_WRAP adds
     * no line breaks.
     */
    val tokenBase64: String
        get() = Base64.encodeToString(token.toByteArray(charset("UTF-8")), Base64.NO_WRAP)

    fun formatUserProfile(loginVendor: String): UserProfile {
        return UserProfile(
            userId = userProfile?.userId.orEmpty(),
            firstName = userProfile?.firstName.orEmpty(),
            lastName = userProfile?.lastName.orEmpty(),
            email = userProfile?.email.orEmpty(),
            profilePicture = userProfile?.profilePicture.orEmpty(),
            gender = userProfile?.gender.orEmpty(),
            birthdate = try {
                // birthdate must hold a whole number as text; a non-numeric value is caught and
                // becomes empty, and a null birthdate or profile also ends as empty through
                // orEmpty.
                userProfile?.birthdate?.let {
                    DateFormatUtils.formatDate(it.toLong(), "dd MMMM yyyy")
                }
            } catch (e: NumberFormatException) {
                ""
            }.orEmpty(),
            maritalStatus = userProfile?.maritalStatus.orEmpty(),
            phoneNumber = userProfile?.phoneNumber.orEmpty(),
            address = userProfile?.address.orEmpty(),
            province = userProfile?.province.orEmpty(),
            city = userProfile?.city.orEmpty(),
            postCode = userProfile?.postCode.orEmpty(),
            education = userProfile?.education.orEmpty(),
            jobTitle = userProfile?.jobTitle.orEmpty(),
            loginVendor
        )
    }
}
