package unnamed

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A reply that carries a status (kind 19 the app's logout, 1 the account server's, 13 a profile
 * save): the status goes to onSuccess; a rejected or failed call goes to onFailure as an
 * ApiCallFailureLogger.
 */
class SwitchCallback(
    private val kind: Int,
    private val onSuccess: (Any) -> Unit,
    private val onFailure: (Any) -> Unit
) : Callback<JsonElement> {

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body.asJsonObject.get("status")?.asBoolean == true)
        } else {
            onFailure(ApiCallFailureLogger(response.code(), call.request().url.toString(), "Code ${response.code()}"))
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        onFailure(ApiCallFailureLogger(0, call.request().url.toString(), t.toString()))
    }
}
