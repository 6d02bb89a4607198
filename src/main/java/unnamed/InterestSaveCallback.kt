/*
 * Clears the repository's isPosting flag before either outcome callback, then calls onSuccess with
 * the reply body or onFailure with a message.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement

/** The save request's callback: frees the repository for the next save, then reports the outcome. */
class InterestSaveCallback(
    private val onFailure: (Any?) -> Unit,
    private val repository: InterestRepository,
    private val onSuccess: (Any?) -> Unit
) : Callback<JsonElement> {

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        repository.isPosting = false
        val body = response.body()
        // Success needs a 2xx code and a JSON object body whose status is true. A missing or false
        // status counts as failure and reports the HTTP code.
        if (response.isSuccessful && body != null && body.isJsonObject && body.asJsonObject.get("status")?.asBoolean == true) {
            onSuccess(body)
        } else {
            onFailure("Code ${response.code()}")
        }
    }

    /**
     * A network or conversion error passes its message, which may be null, to onFailure.
     */
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        repository.isPosting = false
        onFailure(t.message)
    }
}
