/*
 * Holds a user's profile as read from or written to JSON, and each SerializedName gives the JSON
 * key for its property. Every property has a default, so the class can be built with no arguments.
 * email and loginVendor are read-only after construction, while the others can be changed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare all sixteen properties.
 */
data class UserProfile(
    @SerializedName("mykompas_id")
    var userId: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("profile_picture")
    var profilePicture: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("birthdate")
    var birthdate: String? = null,
    @SerializedName("marital_status")
    var maritalStatus: String? = null,
    @SerializedName("phone_2")
    var phoneNumber: String? = null,
    @SerializedName("street_addr")
    var address: String? = null,
    @SerializedName("provinsi")
    var province: String? = null,
    @SerializedName("kota")
    var city: String? = null,
    @SerializedName("kode_pos")
    var postCode: String? = null,
    @SerializedName("last_education")
    var education: String? = null,
    @SerializedName("job")
    var jobTitle: String? = null,
    @SerializedName("loginVendor")
    val loginVendor: String = "no login"
)
