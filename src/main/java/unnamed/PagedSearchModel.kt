package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.search.data.SearchRepository

/**
 * The video screens' view model (ViewModelFactory's kind 18 for the index, Koin for the lists): the
 * index's latest videos ([videosState]), categories and playlists ([tagsState]) and rolls
 * ([rollsState]); a list's videos of a code, a tag or a playlist ([listState]), a page at a time.
 * The merged callbacks it handed its requests (PairCallback, PageCallback, ListCallback,
 * SearchCallback, StaticCallback) are the lambdas below.
 */
class PagedSearchModel(
    @JvmField val repository: SearchRepository,
    @JvmField val remote: RemoteSource
) : ViewModel() {
    @JvmField val _loading = MutableLiveData<Boolean>()
    @JvmField val loadingData: MutableLiveData<Boolean> = _loading

    @JvmField val _error = MutableLiveData<Throwable?>()
    @JvmField val errorData: MutableLiveData<Throwable?> = _error

    /** The swipe refresh follows the loading flag. */
    @JvmField val refreshState: MutableLiveData<Boolean> = _loading
    val isLoading get() = _loading.value == true

    /** Whether the list shown has pages left to load. */
    @JvmField val hasMore = MutableLiveData(false)

    @JvmField val videosState = MutableLiveData<List<VideoDetailItem>>()
    @JvmField val tagsState = MutableLiveData<List<VideoCategory>>()
    @JvmField val rollsState = MutableLiveData<List<RollsItem>>()
    @JvmField val listState = MutableLiveData<List<VideoDetailItem>>()
    private var shown = videosState

    @JvmField val _results = MutableLiveData<ArrayList<Any>>()
    @JvmField val resultData: MutableLiveData<ArrayList<Any>> = _results

    @JvmField var entries: List<*> = emptyList<Any>()

    @JvmField val items: ArrayList<Any?> = ArrayList()

    @JvmField var pageCount: Int = 0

    @JvmField var page: Int = 1
    @JvmField var loadMode: Int = 0
    @JvmField var currentQuery: String = ""
    @JvmField var currentTag: String = ""
    @JvmField var lastPage = false

    fun loadByQuery(q: String) {
        // A call made while loading is true is dropped.
        if (_loading.value == true) return
        page = 1
        loadMode = 0 // Default Search
        lastPage = false
        _loading.value = true
        currentQuery = q
        val callback = { it: VideoRecommendationResponse -> showPage(videosState, it, true) }
        val error = ::failed

        // Page numbers are sent as strings, and a new search always starts at "1".
        remote.search(q, "1", callback, error)
        remote.client.apiService?.getShorts(1, 10)?.enqueue(RetrofitCallback(0, { it.logFailure() }) {
            items.clear()
            items.addAll(it)
            rollsState.value = it
        })
    }

    fun loadById(id: String) {
        if (_loading.value == true) return
        page = 1
        loadMode = 0 // Default Search
        lastPage = false
        _loading.value = true
        currentQuery = id
        val callback = { it: VideoRecommendationResponse -> showPage(listState, it, true) }
        val error = ::failed

        remote.search(id, "1", callback, error)
    }

    fun loadByTag(tag: String) {
        currentTag = tag
        val currentPage = page
        if (currentPage == 1) {
            remote.loadDefaults({ tagsState.value = it.filter { tag -> tag.ref_id != currentTag } }, { it.logFailure() })
        }
        page = 1
        loadMode = 1
        lastPage = false
        _loading.value = true
        remote.searchByTag(tag, "1", { showPage(listState, it, true) }, ::failed)
    }

    /** Search by a given date range  */
    fun searchByDateRange(filterData: String, next: Int = 1) {
        loadMode = 2
        currentTag = filterData
        val callback = { it: VideoRecommendationResponse -> showPage(listState, it, next == 1) }
        val error = ::failed
        val source = remote
        val map: MutableMap<String, Any> = LinkedHashMap()
        map.put("filter", "sh_daterange")
        map.put("profile_id", "YOUR_SEARCH_PROFILE_ID")
        // The tag add-on filter is sent only for a non-empty filterData.
        if (filterData.length > 0) {
            map.put("addon_filter", "by_tags")
            map.put("filter_data", filterData)
        }
        map.put("page", next.toString())
        // Sent as the Int 10, unlike the string values; the map allows Any.
        map.put("size", 10)
        val api = source.client.apiService
        // If the api or the call is null, nothing is sent and neither callback runs.
        if (api != null) {
            val call = api.searchByDateRange(map)
            if (call != null) {
                call.enqueue(RetrofitCallback(24, error, callback))
            }
        }
    }

    /** Requests the "list" command from the repository  */
    fun loadList() {
        val callback = { it: List<VideoCategory> -> tagsState.value = it }
        val error = { it: ApiCallFailureLogger -> it.logFailure() }
        val source = repository
        val map: MutableMap<String, String> = LinkedHashMap()
        map.put("command", "list")
        map.put("profile_id", "YOUR_LIST_PROFILE_ID")
        val api = source.restClient.apiService
        if (api != null) {
            val call = api.listCollections(map)
            if (call != null) {
                call.enqueue(RetrofitCallback(1, error, callback))
            }
        }
    }

    /** Loads the "next" page of the search results  */
    fun loadNextPage() {
        // Requests page + 1 and does nothing once page exceeds pageCount. When page equals
        // pageCount, lastPage is set before the request.
        if (page <= pageCount) {
            if (_loading.value != true) {
                if (page == pageCount) lastPage = true
                _loading.value = true
                val mode = loadMode
                // Mode 0 continues the query search and mode 1 the tag search.
                if (mode != 0) {
                    if (mode == 1) {
                        remote.searchByTag(
                            currentTag,
                            (page + 1).toString(),
                            { showPage(shown, it, false) },
                            ::failed,
                        )
                        return
                    }
                    // Mode 2 continues the date range search.
                    if (mode == 2) searchByDateRange(currentTag, page + 1)
                } else {
                    remote.search(
                        currentQuery,
                        (page + 1).toString(),
                        { showPage(shown, it, false) },
                        ::failed,
                    )
                }
            }
        }
    }

    /** Loads the videos of the playlist [id] as a list. */
    fun loadNext(id: String) {
        _loading.value = true
        remote.client.apiService?.getVideos(mapOf("playlist" to id, "page" to "1"))
            ?.enqueue(RetrofitCallback(0, ::failed) { showPage(listState, it, true) })
    }

    /**
     * A page of videos: the first replaces [state]'s list and counts the pages, by its own size, the
     * next ones append to it.
     */
    private fun showPage(state: MutableLiveData<List<VideoDetailItem>>, response: VideoRecommendationResponse, first: Boolean) {
        val videos = response.toVideoList().orEmpty()
        shown = state
        if (first) {
            page = 1
            pageCount = if (videos.isEmpty()) 1 else (response.totalItems + videos.size - 1) / videos.size
        } else {
            page++
        }
        state.value = (if (first) emptyList() else state.value.orEmpty()) + videos
        hasMore.value = page < pageCount
        _loading.value = false
    }

    /** A failed request is logged, and loading ends. */
    private fun failed(error: ApiCallFailureLogger) {
        error.logFailure()
        _loading.value = false
    }
}
