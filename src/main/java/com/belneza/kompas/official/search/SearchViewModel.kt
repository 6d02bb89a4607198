/*
 * Runs keyword searches through SearchDataSource and publishes the results, the saved search
 * history and the channel list to the UI as LiveData. loadSearchResult resets paging to page 1 and
 * fills the default 30-day range when filterOption4 is selected. It also records the keyword in
 * the history DAO and replaces the result list. loadNextSearchResult then inserts later pages
 * ahead of the trailing LoadingItem. History arrives from a DAO flow collected in
 * loadSearchHistory and is mirrored into searchListHistory, which the keyword check and the
 * trimming step read. loadSearchResult cancels that collection job when it is active.
 */
package com.belneza.kompas.official.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belneza.kompas.official.R
import com.belneza.kompas.official.search.data.SearchDataSource
import com.belneza.kompas.official.search.data.SearchItemUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.SearchHistoryDao
import unnamed.SearchHistoryEntry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SearchViewModel(
    private val dataSource: SearchDataSource,
    private val searchDao: SearchHistoryDao
) : ViewModel() {

    /**
     * Holds either SearchFilter, the items and a LoadingItem footer, or a single ErrorItem when
     * the total is zero.
     */
    private val searchData = MutableLiveData<List<SearchItemUiModel>>()
    val searchDataResult: LiveData<List<SearchItemUiModel>> = searchData

    private val searchHistoryData = MutableLiveData<List<SearchItemUiModel>>()
    val searchHistoryDataResult: LiveData<List<SearchItemUiModel>> = searchHistoryData

    private val siteIdData = MutableLiveData<List<SearchItemUiModel.SiteID>>()
    val siteDataResult: LiveData<List<SearchItemUiModel.SiteID>> = siteIdData

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    /**
     * The keyword and filter fields are read by both load methods, so set them before calling
     * loadSearchResult.
     */
    var keyWord = ""
    var currentPage = 1

    var dateSelectOption = R.id.filterOption4
    var sortType = "score"
    var siteID = ""

    var startDate: String? = null
    var endDate: String? = null

    /**
     * Blocks overlapping page requests; both callbacks clear it.
     */
    private var loadingNext = false
    /**
     * Set while a history collector is being started and cleared after each emission, so a later
     * call can launch a new collection.
     */
    var loadHistory = false

    var job: Job? = null
    var selectedKeywordIndex = 0
    /**
     * Only valid after isKeywordExist has returned true.
     */
    lateinit var existKeyword : SearchHistoryEntry

    /**
     * When non-empty, index 0 is the SearchHistoryTitle row, so real entries start at index 1.
     */
    var searchListHistory: List<SearchItemUiModel> = arrayListOf()

    private val utils = AppUtils

    /**
     * Compares exact strings across every history item and keeps the last match in existKeyword.
     * It also restarts history loading as a side effect.
     */
    private fun isKeywordExist(searchKeyword : String) : Boolean{
        var isExist = false
        searchListHistory.map {
            if (it is SearchItemUiModel.SearchHistoryItem){
                if (it.searchData.keyWord == searchKeyword){
                    existKeyword = it.searchData
                    isExist = true
                }
            }
        }
        loadSearchHistory()
        return isExist
    }

    fun loadNextSearchResult() {
        if (loadingNext) {
            return
        }
        loadingNext = true
        dataSource.loadSearchResult(keyWord, currentPage + 1, startDate, endDate,
            sortType, siteID, success = { _, data ->
                val result = arrayListOf<SearchItemUiModel.SearchListItem>()
                data?.forEach {
                    result.add(it)
                }
                val temp = searchData.value
                temp.let { mainData ->
                    val oldData = mainData ?: return@let
                    val newList = arrayListOf<SearchItemUiModel>()
                    newList.addAll(oldData)
                    // Inserts before the last old row, the LoadingItem footer: [Filter, a, b,
                    // Loading] plus [c, d] gives [Filter, a, b, c, d, Loading].
                    newList.addAll(oldData.size - 1, result)
                    if (result.size == 0)
                        // An empty page removes the footer, found by equals() against a new
                        // LoadingItem, which signals that no more results exist.
                        newList.remove(SearchItemUiModel.LoadingItem())
                    searchData.value = newList
                }
                currentPage++
                loadingNext = false
            },
                error = { error ->
                    error.logFailure()
                    loadingNext = false
                }
            )
    }

    fun loadSearchHistory() {
        if (loadHistory) return

        loadHistory = true
        job = viewModelScope.launch {
            // distinctUntilChanged skips a re-emitted list equal to the previous one.
            searchDao.searchQuery().distinctUntilChanged().collect {
                val result = arrayListOf<SearchItemUiModel>()
                // An empty history publishes an empty list with no title row.
                if (it.isNotEmpty()) {
                    result.add(SearchItemUiModel.SearchHistoryTitle())
                    it.forEach { data ->
                        result.add(SearchItemUiModel.SearchHistoryItem(searchData = data))
                    }
                }
                searchHistoryData.value = result
                searchListHistory = result
                loadHistory = false
            }
        }
    }

    fun loadSearchResult() {
        // A running history collection is cancelled before a new search starts.
        val isTaskActive = job?.isActive ?: false
        if (isTaskActive) {
            job?.cancel()
        }

        // Ignores the call while a first-page request is still pending.
        if (loading.value == true) return

        // Default range: the last 30 days up to today
        if (dateSelectOption == R.id.filterOption4) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val cal = Calendar.getInstance()
            // startDate becomes 30 days before now and endDate comes from getTodayDate().
            cal.add(Calendar.DATE, -30)

            startDate = sdf.format(cal.time)
            endDate = utils.getTodayDate()
        }

        // The next loadNextSearchResult call requests page 2.
        currentPage = 1

        loading.value = true

        /*
         * Cek keyword apabila sudah ada (apapun filternya)
         * Apabila ada, DELETE existIndex & INSERT searchParam
         *
         * Apabila belum ada &&
         * apabila belum berisi maksimal, INSERT
         * apabila sudah berisi maksimal, DELETE firstIndex & INSERT searchParam
         */
        if (keyWord.isNotBlank() && !isKeywordExist(keyWord)) {
            // The size includes the title row, so 10 rows means 9 entries and the insert brings it
            // to 10. At 11 rows, the entry at index 1, the first one after the title, is deleted.
            if (searchListHistory.size <= 10) {
                viewModelScope.launch {
                    searchDao.insert(SearchHistoryEntry(keyWord))
                }
            } else {
                viewModelScope.launch {
                    searchDao.insert(SearchHistoryEntry(keyWord))
                }
                viewModelScope.launch {
                    searchDao.delete((searchListHistory[1] as SearchItemUiModel.SearchHistoryItem).searchData)
                }
            }

        } else if (keyWord.isNotBlank() && isKeywordExist(keyWord)) {
            // An existing keyword is deleted and then inserted as a new entry rather than
            // duplicated.
            viewModelScope.launch {
                searchDao.delete(existKeyword)
            }
            viewModelScope.launch{
                searchDao.insert(SearchHistoryEntry(keyWord))
            }
        }

        dataSource.loadSearchResult(keyWord, currentPage, startDate, endDate,
            sortType, siteID, success = { total, data ->
                val result = arrayListOf<SearchItemUiModel>()
                if (total > 0) {
                    // The header carries the keyword and the total count.
                    result.add(SearchItemUiModel.SearchFilter(keyword = keyWord, total = total))

                    data?.forEach {
                        result.add(it)
                    }
                    result.add(SearchItemUiModel.LoadingItem())
                } else {
                    // A zero total gives a single ErrorItem and no footer, so there is no paging.
                    result.add(SearchItemUiModel.ErrorItem(keyword = keyWord))
                }
                searchData.value = result

                loading.value = false
            },
                error = { error ->
                    error.logFailure()
                    loading.value = false
                }
            )
    }

    fun loadSiteID() {
        dataSource.loadSiteId(success = { data ->
                val result = arrayListOf<SearchItemUiModel.SiteID>()
                result.add(SearchItemUiModel.SiteID(id = "0", name = "Semua Kanal"))
                data?.forEach {
                    result.add(it)
                }

                siteIdData.value = result
            },
                error = { error ->
                    error.logFailure()
                }
            )
    }

    /**
     * Deletes the entry in viewModelScope, so the call returns before the deletion finishes.
     */
    fun removeSearchHistory(item: SearchHistoryEntry){
        viewModelScope.launch {
            searchDao.delete(item)
        }
    }

}
