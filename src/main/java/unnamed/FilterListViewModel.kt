package unnamed

/*
 * ViewModel untuk daftar filter artikel
 */
class FilterListViewModel(private val repository: ListRepository) : BaseViewModel() {

    // LiveData untuk loading indicator
    private val _loading = LiveValue<Boolean>()
    val loading get() = _loading

    // LiveData untuk data artikel
    private val _items = LiveValue<ArrayList<Article>>()
    val items get() = _items

    // LiveData untuk error/empty state
    private val _error = LiveValue<Boolean>()
    val error get() = _error
    private val _empty = LiveValue<Boolean>()
    val empty get() = _empty

    val filterList = arrayListOf<String>()
    var filterKey = "semua"
    var page = 1

    /*
     * Load data artikel berdasarkan filter/key
     * Mengubah LiveData loading, items, error, empty sesuai hasil request
     */
    fun loadData(key: String) {
        // Cegah request ganda jika sedang loading
        if (_loading.value == true) return
        // Both callbacks clear this flag. Without that, every later loadData call would return
        // early.
        _loading.value = true
        // Page is reset only when the key changes, so the success callback replaces the list for a
        // new key and appends the next page for the same key.
        if (key != filterKey) page = 1
        filterKey = key
        // Panggil repository untuk request list
        repository.load(key, page, {
            // Jika data page 1, replace, jika next page, addAll
            if (page == 1) _items.value =
                it else _items.value = ArrayList<Article>().also { l1 -> _items.value?.let {
                l1.addAll(it)
            }; it?.let {
                l1.addAll(it)
            } }
            page++
            _error.value = false
            // Reflects only the latest response, not the accumulated list.
            _empty.value = it.isNullOrEmpty()
            _loading.value = false
        }, {
            // A failure after page 1 keeps the current items and flags; only loading is cleared.
            if (page == 1) {
                _items.value = ArrayList()
                _error.value = true
                _empty.value = false
            }
            _loading.value = false
        })
    }
}
