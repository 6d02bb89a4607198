package unnamed

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's answer to a reported payment: onSent with its body when accepted, onFailed with
 * the error otherwise. Either way the repository may send again.
 */
class PaymentCallback(
    val repository: AppreciationRepository,
    val onSent: (Any?) -> Unit,
    val onFailed: (Any?) -> Unit
) : Callback<JsonElement> {
    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        repository.isSending = false
        if (response.isSuccessful) onSent(response.body()) else onFailed(response.code())
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        repository.isSending = false
        onFailed(t)
    }
}
