/*
 * Loads articles for a tag through a shared PendingState and publishes them as LiveData. update
 * sets loading, runs one Retrofit call with sortOrder, then clears loading and posts the response
 * body. Two guards stop requests from overlapping: this model's loadingState and the repository's
 * enabled flag, which both callbacks reset.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleViewModel(val repository: PendingState) : ViewModel() {

    var sortOrder: String = "desc"
    val loadingState = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean>
        get() = loadingState
    val resultState = MutableLiveData<Any?>()
    val result: MutableLiveData<Any?>
        get() = resultState

    fun update(tagId: String) {
        // Returns at once while a call started by this model is still running.
        if (loadingState.value == true) {
            return
        }
        loadingState.value = true
        val onResult = { response: Any? ->
            loadingState.value = false
            resultState.value = response
        }
        // Only one request runs at a time per repository.
        if (!repository.enabled) {
            repository.enabled = true
            val service = repository.target?.apiService
            if (service != null) {
                val call = service.getArticlesByTag(tagId, sortOrder)
                call.enqueue(object : Callback<ArticleTagResponse> {
                    override fun onResponse(call: Call<ArticleTagResponse>, response: Response<ArticleTagResponse>) {
                        repository.enabled = false
                        // body() is null for non-2xx responses, so HTTP errors post null just as
                        // failures do.
                        onResult(response.body())
                    }

                    override fun onFailure(call: Call<ArticleTagResponse>, t: Throwable) {
                        repository.enabled = false
                        onResult(null)
                    }
                })
            } else {
                // With no service, loading is cleared but result keeps its previous value.
                repository.enabled = false
                loadingState.value = false
            }
        } else {
            loadingState.value = false
        }
    }
}
