package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The video screens' view model: the video role of the merged PagedSearchModel (its loadList,
 * loadByQuery, loadById, searchByDateRange and paging, with the video states the index and list
 * screens observe), written here while that class can't compile. The index shows the latest videos
 * ([videosState]), the categories and playlists ([tagsState]) and the rolls ([rollsState]); a list
 * shows the videos of a tag, a playlist or a code ([listState]).
 */
class VideoViewModel(private val apiClient: RestClient) : ViewModel() {
    val videosState = MutableLiveData<List<VideoDetailItem>>()
    val tagsState = MutableLiveData<List<VideoCategory>>()
    val rollsState = MutableLiveData<List<RollsItem>>()
    val listState = MutableLiveData<List<VideoDetailItem>>()
    val refreshState = MutableLiveData<Boolean>()

    /** Whether the list shown has pages left to load. */
    val hasMore = MutableLiveData(false)
    var isLoading = false

    /** The rolls the index holds, handed on when one is opened. */
    val items = ArrayList<RollsItem>()

    private var query = mapOf<String, String>()
    private var page = 1
    private var target = videosState

    /** Loads the categories and playlists, the "list" command. */
    fun loadList() {
        apiClient.apiService?.listCollections(mapOf("command" to "list", "profile_id" to "YOUR_LIST_PROFILE_ID"))
            ?.enqueue(callback { tagsState.value = it })
    }

    /** Loads the index: the first page of the latest videos (of [q] when it is not empty) and the rolls. */
    fun loadByQuery(q: String) {
        load(if (q.isEmpty()) mapOf() else mapOf("category" to q), videosState)
        apiClient.apiService?.getShorts(1, 10)?.enqueue(callback {
            items.clear()
            items.addAll(it)
            rollsState.value = it
        })
    }

    /** Loads the video of [id] as a list. */
    fun loadById(id: String) = load(mapOf("code" to id), listState)

    /** Loads the videos tagged [filterData]. */
    fun searchByDateRange(filterData: String) = load(mapOf("tag" to filterData), listState)

    /** Loads the videos of the playlist [id]. */
    fun loadNext(id: String) = load(mapOf("playlist" to id), listState)

    /** Appends the next page of the list shown; does nothing while a page loads or when none is left. */
    fun loadNextPage() {
        if (isLoading || hasMore.value != true) return
        page++
        request()
    }

    /** Loads the list shown again from its first page. */
    fun reload() = load(query, target)

    private fun load(params: Map<String, String>, state: MutableLiveData<List<VideoDetailItem>>) {
        query = params
        target = state
        page = 1
        state.value = emptyList()
        request()
    }

    private fun request() {
        val service = apiClient.apiService ?: return
        isLoading = true
        refreshState.value = true
        val state = target
        service.getVideos(query + ("page" to page.toString())).enqueue(object : Callback<VideoRecommendationResponse> {
            override fun onResponse(call: Call<VideoRecommendationResponse>, response: Response<VideoRecommendationResponse>) {
                val body = response.body()
                val list = state.value.orEmpty() + body?.toVideoList().orEmpty()
                state.value = list
                hasMore.value = body != null && list.size < body.totalItems
                done()
            }

            override fun onFailure(call: Call<VideoRecommendationResponse>, t: Throwable) {
                AppLogger.logError("videos", t.message)
                hasMore.value = false
                done()
            }
        })
    }

    private fun done() {
        isLoading = false
        refreshState.value = false
    }

    private fun <T> callback(onResult: (T) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            response.body()?.let(onResult)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            AppLogger.logError("videos", t.message)
        }
    }
}
