package unnamed

class ArticleViewModel(val repository: PendingState) : BaseViewModel() {

    /**
     * The value is read on each update() call, so a change affects only the next request.
     */
    var sortOrder: String = "desc"
    val loadingState = j05()
    val loading: j05
        get() = loadingState
    val resultState = j05()
    val result: j05
        get() = resultState

    fun update(tagId: String) {
        if (loadingState.d() == true) {
            return
        }
        loadingState.k(true)
        // Loading is cleared before the response is published to resultState.
        val onResult = { response: Any? ->
            loadingState.k(false)
            resultState.k(response)
        }
        // Only one request runs at a time per repository.
        if (!repository.isLoading) {
            repository.isLoading = true
            val service = repository.apiClient.service
            if (service != null) {
                val call = service.getArticles(tagId, sortOrder)
                if (call != null) {
                    // The callback holds both the repository and onResult for when the response
                    // arrives.
                    val callback = ArticleListCallback()
                    callback.repository = repository
                    callback.onResult = onResult
                    call.enqueue(callback)
                }
            }
        }
    }
}
