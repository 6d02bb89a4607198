package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account server's calls, on [RestClient.ACCOUNT_BASE_URL]. The code names no paths for them,
 * so these are chosen; the parameters follow LoginViewModel's calls.
 */
interface LoginApi {

    /** Signs in with an email and the MD5 hex of the password. */
    @FormUrlEncoded
    @POST("account/login")
    fun login(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("source") source: String,
        @Field("remember") remember: String,
        @Field("device_id") deviceId: String
    ): Call<LoginResponse>
}

interface SocialLoginApi {

    /** Signs in with the ID token the provider's sign-in returned. */
    @FormUrlEncoded
    @POST("account/social_login")
    fun socialLogin(
        @Field("provider") provider: String,
        @Field("id_token") idToken: String?,
        @Field("client_id") clientId: String,
        @Field("app") app: String,
        @Field("source") source: String
    ): Call<LoginResponse>
}

interface UserApi {

    /** The account of the given user id, in the same reply as a login. */
    @GET("account/user")
    fun requestUserId(
        @Query("type") type: String,
        @Query("user_id") userId: String,
        @Query("token") token: String
    ): Call<LoginResponse>
}

interface SessionService {

    /** Ends the session on the account server. */
    @POST("account/logout")
    fun logout(): Call<JsonElement>
}

/** A login's reply: status false carries the server's message, true the session and the user. */
class LoginResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("user") val user: UserProfile?
)

/**
 * Registration on the account server: the register screens' calls (kompasIdApi.register,
 * service.preRegister, dataSource.register and verifyOtp); the paths are chosen from their names.
 */
interface KompasIdApi {

    /** Step one: the name, gender, birth date and phone; the reply carries them back with the registration's shortUrl. */
    @FormUrlEncoded
    @POST("account/register")
    fun register(@FieldMap params: Map<String, String>): Call<RegisterResponse>

    /** Step two: the email, checked for an existing account, joined to the registration. */
    @FormUrlEncoded
    @POST("account/pre_register")
    fun preRegister(
        @Field("email") email: String,
        @Field("media_id") mediaId: String,
        @Field("short_url") shortUrl: String,
        @Field("newsletter") newsletterSubs: Boolean
    ): Call<RegisterResponse>

    /** Step three: the password; the account is created and an OTP is sent to its email. */
    @FormUrlEncoded
    @POST("account/register/password")
    fun registerPassword(
        @Field("short_url") shortUrl: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String
    ): Call<RegisterResponse>

    /** Step four: the OTP for the activation code step three returned. */
    @FormUrlEncoded
    @POST("account/verify_otp")
    fun verifyOtp(@Field("otp") otp: String, @Field("activation_code") activationCode: String): Call<RegisterResponse>
}

/** A register call's reply: status false carries the server's message. */
class RegisterResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Map<String, String>?
)
