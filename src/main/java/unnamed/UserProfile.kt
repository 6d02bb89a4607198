package unnamed

/**
 * Every field except loginVendor defaults to null; loginVendor falls back to "no login". email and
 * loginVendor cannot be reassigned after creation.
 */
data class UserProfile(
    @bq6("mykompas_id")
    var userId: String? = null,
    @bq6("first_name")
    var firstName: String? = null,
    @bq6("last_name")
    var lastName: String? = null,
    @bq6("email")
    val email: String? = null,
    @bq6("profile_picture")
    var profilePicture: String? = null,
    @bq6("gender")
    var gender: String? = null,
    @bq6("birthdate")
    var birthdate: String? = null,
    @bq6("marital_status")
    var maritalStatus: String? = null,
    @bq6("phone_2")
    var phoneNumber: String? = null,
    @bq6("street_addr")
    var address: String? = null,
    @bq6("provinsi")
    var province: String? = null,
    @bq6("kota")
    var city: String? = null,
    @bq6("kode_pos")
    var postCode: String? = null,
    @bq6("last_education")
    var education: String? = null,
    @bq6("job")
    var jobTitle: String? = null,
    @bq6("loginVendor")
    val loginVendor: String = "no login"
)
