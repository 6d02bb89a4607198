package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The short-video request's callback (kind 3): clears the repository's loading flag, then hands
 * the videos to onSuccess or the failure's message to onFailure.
 */
class ApiCallback(
    private val repository: ShortPlayerRepository,
    private val onFailure: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit,
    private val kind: Int
) : Callback<List<RollsItem>> {

    override fun onResponse(call: Call<List<RollsItem>>, response: Response<List<RollsItem>>) {
        repository.isLoading = false
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body.map { it.toVideoShortItem() })
        } else {
            onFailure("Code ${response.code()}")
        }
    }

    override fun onFailure(call: Call<List<RollsItem>>, t: Throwable) {
        repository.isLoading = false
        onFailure(t.message)
    }
}
