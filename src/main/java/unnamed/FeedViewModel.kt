/*
 * Loads one page of an author's articles at a time and publishes the outcome through two live
 * values: a loading flag and a FeedItems result that holds either the list or the failure.
 * fetchPage is guarded twice, by this view model's loading flag and by the repository's isLoading
 * flag, so a second request is dropped while one is in flight. Every path, including success,
 * failure and a refused request, ends by setting the loading flag back to false.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedViewModel(
    private val repository: FeedRepository
) : BaseViewModel() {
    val loadingState = MutableLiveData2<Boolean>()
    val loading : MutableLiveData2<Boolean> = loadingState
    val resultState : MutableLiveData2<FeedItems> = MutableLiveData2()
    val result : MutableLiveData2<FeedItems> = resultState
    /**
     * The next page to request. It grows by one only on a response with a non-null body, so after
     * an empty-body response the next call asks for the same page again.
     */
    var page = 1

    fun fetchPage(authorId: Int, fromPage: String?, channelId: String?) {
        // Ignored while a load is already running.
        if (this.loadingState.getValue() != true) {
            loadingState.setValue(true)
            val callback = object : Callback<List<NewsArticle>> {
                override fun onResponse(
                    call: Call<List<NewsArticle>>,
                    response: Response<List<NewsArticle>>
                ) {
                    repository.isLoading = false
                    val articles = response.body()
                    // A null body still ends the load and publishes an empty list rather than an
                    // error.
                    if (articles != null) page++
                    if (articles != null) {
                        resultState.setValue(FeedItems(articles))
                    } else {
                        resultState.setValue(FeedItems(listOf()))
                    }
                    loadingState.setValue(false)
                }
                override fun onFailure(call: Call<List<NewsArticle>>, t: Throwable) {
                    repository.isLoading = false
                    resultState.setValue(FeedItems(t))
                    loadingState.setValue(false)
                }
            }
            // When the repository is busy or has no service, the loading flag is cleared at once
            // and no request is made.
            if (!repository.isLoading && repository.apiClient.service != null) {
                repository.isLoading = true
                repository.apiClient.service?.getContentsByAuthor(authorId, page)?.enqueue(callback)
            } else {
                loadingState.setValue(false)
            }
        }
    }

}
