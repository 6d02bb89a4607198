package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A video request's reply, as PagedSearchModel and RemoteSource hand it on (kind 24 a date range
 * search, 1 the repository's "list" command): a successful body goes to onSuccess; a rejected or
 * failed call goes to onError as an ApiCallFailureLogger.
 */
class RetrofitCallback<T>(
    private val kind: Int,
    private val onError: (ApiCallFailureLogger) -> Unit,
    private val onSuccess: (T) -> Unit
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            onError(ApiCallFailureLogger(response.code(), call.callUrl, "Code ${response.code()}"))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A transport failure has no HTTP status, so 503 is reported in its place.
        onError(ApiCallFailureLogger(503, call.callUrl, t.message.toString()))
    }
}
