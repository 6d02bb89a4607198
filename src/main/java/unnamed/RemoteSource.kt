package unnamed

/**
 * The video screens' source, as PagedSearchModel calls it: the videos of a query (a video's code,
 * or none for the latest) or of a tag, a page at a time, and the categories and playlists, each
 * reported through the given callbacks. If the service is null, nothing is sent.
 */
class RemoteSource(@JvmField val client: RestClient) {

    fun search(query: String, page: String, onSuccess: (VideoRecommendationResponse) -> Unit, onError: (ApiCallFailureLogger) -> Unit) {
        client.apiService?.getVideos(mapOf("code" to query, "page" to page))?.enqueue(RetrofitCallback(0, onError, onSuccess))
    }

    fun searchByTag(tag: String, page: String, onSuccess: (VideoRecommendationResponse) -> Unit, onError: (ApiCallFailureLogger) -> Unit) {
        client.apiService?.getVideos(mapOf("tag" to tag, "page" to page))?.enqueue(RetrofitCallback(0, onError, onSuccess))
    }

    fun loadDefaults(onSuccess: (List<VideoCategory>) -> Unit, onError: (ApiCallFailureLogger) -> Unit) {
        client.apiService?.listCollections(mapOf("command" to "list"))?.enqueue(RetrofitCallback(1, onError, onSuccess))
    }
}
