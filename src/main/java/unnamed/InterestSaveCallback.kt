package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement as AdsResponse

/** The save request's callback: frees the repository for the next save, then reports the outcome. */
class InterestSaveCallback(
    private val onFailure: (Any?) -> Unit,
    private val repository: InterestRepository,
    private val onSuccess: (Any?) -> Unit
) : Callback<AdsResponse> {

    override fun onResponse(call: Call<AdsResponse>, response: Response<AdsResponse>) {
        repository.isPosting = false
        val body = response.body()
        if (response.isSuccessful && body != null && body.isJsonObject && body.asJsonObject.get("status")?.asBoolean == true) {
            onSuccess(body)
        } else {
            onFailure("Code ${response.code()}")
        }
    }

    override fun onFailure(call: Call<AdsResponse>, t: Throwable) {
        repository.isPosting = false
        onFailure(t.message)
    }
}
