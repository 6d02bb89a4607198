/*
 * Login response mapped from JSON by JsonKey field names, with two derived values. The profile
 * property flattens the nested user account profile into a UserProfile whose account type is fixed
 * to google. The token is Base64 encoded twice without line wraps, so "a" becomes "YQ==" and then
 * "WVE9PQ==".
 */
package unnamed

import android.util.Base64
import java.nio.charset.Charset

data class UserProfileSocialResponse(
    @field:JsonKey("status")
    val status: Boolean,

    @field:JsonKey("token")
    private val token: String,

    @field:JsonKey("xkmpss")
    val accessKey: String,

    @field:JsonKey("iss")
    val issuer: String,

    @field:JsonKey("user")
    private val user: UserPayload?,

    @field:JsonKey("message")
    val message: String?
) {

	val profile: UserProfile
		get() {
            val accountType = "google"
            // Each field walks user, account and profile with safe calls, so a null at any level
            // becomes an empty string rather than an exception.
            val userId = user?.account?.profile?.userId ?: ""
            val firstName = user?.account?.profile?.firstName ?: ""
            val lastName = user?.account?.profile?.lastName ?: ""
            val email = user?.account?.profile?.email ?: ""
            val profilePicture = user?.account?.profile?.profilePicture ?: ""
            val gender = user?.account?.profile?.gender ?: ""
            val birthdayValue = user?.account?.profile?.birthdate
            // The birthdate is parsed as a Long and formatted with the pattern dd MMMM yyyy; a
            // value that is not a whole number gives an empty string instead of failing the whole
            // profile.
            val birthdate = if (birthdayValue != null) {
                try {
                    DateFormatUtils.format(birthdayValue.toLong(), "dd MMMM yyyy")
                } catch (e: NumberFormatException) {
                    ""
                }
            } else {
                ""
            }
            val maritalStatus = user?.account?.profile?.maritalStatus ?: ""
            val phone = user?.account?.profile?.phoneNumber ?: ""
            val address = user?.account?.profile?.address ?: ""
            val province = user?.account?.profile?.province ?: ""
            val city = user?.account?.profile?.city ?: ""
            val postCode = user?.account?.profile?.postCode ?: ""
            val education = user?.account?.profile?.education ?: ""
            val job = user?.account?.profile?.jobTitle ?: ""
			return UserProfile(
				userId,
				firstName,
				lastName,
				email,
				profilePicture,
				gender,
				birthdate,
				maritalStatus,
				phone,
				address,
				province,
				city,
				postCode,
				education,
				job,
				accountType
			)
		}

    // The token encoded to Base64 twice.
    val doubleEncodedToken: String
        get() = Base64.encodeToString(token.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP).let { Base64.encodeToString(it.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP) }

    /**
     * Labels use the JSON key names, such as xkmpss for accessKey and iss for issuer, rather than
     * the property names.
     */
    override fun toString(): String {
        return "UserProfileSocialResponse(status=" + status + ", token=" + token + ", xkmpss=" + accessKey + ", iss=" + issuer + ", user1=" + user + ", message=" + message + ")"
    }
}
