package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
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
