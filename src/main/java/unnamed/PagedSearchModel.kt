package unnamed

class PagedSearchModel(
    @JvmField val repository: SearchRepository,
    @JvmField val remote: RemoteSource
) : BaseViewModel() {
    @JvmField val _loading = MutableLiveData2<Boolean>()
    @JvmField val loadingData: MutableLiveData2<Boolean> = _loading

    @JvmField val _error = MutableLiveData2<Throwable?>()
    @JvmField val errorData: MutableLiveData2<Throwable?> = _error

    @JvmField val _results = MutableLiveData2<ArrayList<Any>>()
    @JvmField val resultData: MutableLiveData2<ArrayList<Any>> = _results

    @JvmField var entries: List<*> = EmptyItemList.INSTANCE

    @JvmField val items: ArrayList<Any?> = ArrayList()

    @JvmField var pageCount: Int = 0

    @JvmField var selected: SearchSelection? = null

    @JvmField var page: Int = 1
    @JvmField var loadMode: Int = 0
    @JvmField var currentQuery: String = ""
    @JvmField var currentTag: String = ""
    @JvmField var lastPage = false

    fun loadByQuery(q: String) {
        // A call made while loading is true is dropped.
        if (_loading.currentValue() == true) return
        page = 1
        loadMode = 0 // Default Search
        lastPage = false
        _loading.post(true)
        val list = ArrayList<Any?>()
        val callback = PairCallback(16, this, list)
        val error = SearchCallback(this, 1)

        // Page numbers are sent as strings, and a new search always starts at "1".
        remote.search(q, "1", callback, error)
    }

    fun loadById(id: String) {
        if (_loading.currentValue() == true) return
        page = 1
        loadMode = 0 // Default Search
        lastPage = false
        _loading.post(true)
        currentQuery = id
        val callback = PageCallback(this, 0)
        val error = SearchCallback(this, 3)

        remote.search(id, "1", callback, error)
    }

    fun loadByTag(tag: String) {
        currentTag = tag
        val currentPage = page
        if (currentPage == 1) {
            remote.loadDefaults(SearchCallback(this, 2), StaticCallback(28))
        }
        page = 1
        loadMode = 1
        lastPage = false
        _loading.post(true)
        val list = ArrayList<Any?>()
        remote.searchByTag(tag, "1", ListCallback(this, list, 6), SearchCallback(this, 4))
    }

    /** Search by a given date range  */
    fun searchByDateRange(filterData: String) {
        val callback = PairCallback(15, this, filterData)
        val error = SearchCallback(this, 0)
        val source = remote
        val map: MutableMap<String, Any> = LinkedHashMap()
        map.put("filter", "sh_daterange")
        map.put("profile_id", "YOUR_SEARCH_PROFILE_ID")
        // The tag add-on filter is sent only for a non-empty filterData.
        if (filterData.length > 0) {
            map.put("addon_filter", "by_tags")
            map.put("filter_data", filterData)
        }
        map.put("page", "1")
        // Sent as the Int 10, unlike the string values; the map allows Any.
        map.put("size", 10)
        val api = source.client.api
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
        val list = ArrayList<Any?>()
        val callback = ListCallback(list, this, 7)
        val error = StaticCallback(29)
        val source = repository
        val map: MutableMap<String, Any> = LinkedHashMap()
        map.put("command", "list")
        map.put("profile_id", "YOUR_LIST_PROFILE_ID")
        val api = source.client.api
        if (api != null) {
            val call = api.listCollections(map)
            if (call != null) {
                call.enqueue(RepositoryCallback(1, error, callback))
            }
        }
    }

    /** Loads the "next" page of the search results  */
    fun loadNextPage() {
        // Requests page + 1 and does nothing once page exceeds pageCount. When page equals
        // pageCount, lastPage is set before the request.
        if (page <= pageCount) {
            if (_loading.currentValue() != true) {
                if (page == pageCount) lastPage = true
                _loading.post(true)
                val mode = loadMode
                // Mode 0 continues the query search and mode 1 the tag search.
                if (mode != 0) {
                    if (mode == 1) {
                        remote.searchByTag(
                            currentTag,
                            (page + 1).toString(),
                            SearchCallback(this, 6),
                            SearchCallback(this, 7),
                        )
                        return
                    }
                } else {
                    remote.search(
                        currentQuery,
                        (page + 1).toString(),
                        PageCallback(this, 1),
                        SearchCallback(this, 5),
                    )
                }
            }
        }
    }
}
