package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The account server's replies; [kind] selects the role and how the slots are read, as the callers
 * fill them:
 * 0, an email login: primary on error, secondary the LoginRepository, tertiary on success;
 * 13, a provider's login: primary on success, secondary the LoginRepository, tertiary the operation
 * code, quaternary on error;
 * 26 with a handler alone: hands the body to the handler.
 * A login's session is stored in AppPreferences before on success gets the user and the token. On
 * error gets 0 for a failure the server reports, 1 for a missing body or a failed call and 2 for a
 * rejected HTTP response, with an ApiCallFailureLogger.
 */
class ApiResultCallback<T>(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Int
) : Callback<T> {

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) : this(primary, secondary, tertiary, null, kind)

    constructor(handler: (Any?) -> Unit, kind: Int) : this(handler, null, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    private val onSuccess get() = (if (kind == 0) tertiary else primary) as (Any?, Any?) -> Unit

    @Suppress("UNCHECKED_CAST")
    private val onError get() = (if (kind == 0) primary else quaternary) as (Any?, Any?) -> Unit

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (kind == 26) {
            @Suppress("UNCHECKED_CAST")
            (primary as (Any?) -> Unit).invoke(response.body())
            return
        }
        val url = call.request().url.toString()
        val body = response.body() as LoginResponse?
        when {
            !response.isSuccessful -> onError(2, ApiCallFailureLogger(response.code(), url, "Code ${response.code()}"))
            body == null -> onError(1, ApiCallFailureLogger(response.code(), url, "Response Body is Null"))
            !body.status -> onError(0, ApiCallFailureLogger(response.code(), url, body.message))
            else -> {
                val user = body.user?.copy(loginVendor = if (kind == 0) "kompasid" else "google")
                AppPreferences.isLoggedIn = true
                AppPreferences.user = user
                AppPreferences.userAuthToken = body.accessToken
                onSuccess(user, body.accessToken)
            }
        }
        (secondary as LoginRepository).isLoading = false
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (kind == 26) {
            @Suppress("UNCHECKED_CAST")
            (primary as (Any?) -> Unit).invoke(null)
            return
        }
        onError(1, ApiCallFailureLogger(0, call.request().url.toString(), t.toString()))
        (secondary as LoginRepository).isLoading = false
    }
}
