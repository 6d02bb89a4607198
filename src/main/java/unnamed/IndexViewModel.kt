package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belneza.kompas.official.index.data.IndexDataSource
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.index.data.IndexRepository
import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.belneza.kompas.official.index.data.raw.DynamicMenuResponse
import com.belneza.kompas.official.index.data.raw.IndexResponse
import com.belneza.kompas.official.index.data.raw.LivingAssistanceResponse
import com.belneza.kompas.official.shorts.data.ShortRepository
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.await

/**
 * State of the home feed. IndexLoader builds the rows from the home page, living assistance,
 * widget, dynamic menu and brief requests; the fragment observes [indexItems] and [loadingState].
 */
class IndexViewModel(
    val dataSource: IndexDataSource = IndexRepository()
) : ViewModel() {

    /** The rows, and whether the list replaces the shown one. */
    val indexItems = MutableLiveData<Pair<List<IndexItemUiModel>, Boolean>>()
    val loadingState = MutableLiveData<Boolean>()

    /** True asks the screen for the "try again" message. */
    val messages = MutableLiveData<Boolean>()
    val hasSavedInterests = MutableLiveData<Boolean>()

    /** Paywall groups; an item's content_paywall tap checks the user type against its group. */
    val paywallList = MutableLiveData<List<PaywallItem>>()

    init {
        // The remote content_paywall groups, each with the subscriptions it lets through.
        viewModelScope.launch {
            paywallList.value = AdsFetcher().fetchPaywalls()?.map { PaywallItem(it.paywallId, it.subscriptions) }
        }
    }

    /** One container per banner slot, built by the fragment; they outlive its view. */
    val adContainers: MutableList<View> = ArrayList()

    /** Containers still free for the page being built; each slot takes one. */
    val bannerAdViews = ArrayDeque<View>()
    val livingAssistanceItems = ArrayList<IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem>()
    val latestItems = ArrayList<IndexItemUiModel.ArticleListItem>()
    val videoItems = ArrayDeque<IndexItemUiModel.VideoListItem>()
    var popularGuids = ArrayList<String>()
    var adsConfiguration: AdsConfigurationResponse? = null
    var popularEndPosition = 0
    var latestHeaderPosition = 0
    var loadFailed = false

    /** Pages of ten of [latestItems] shown so far; the first load shows page 0. */
    var page = 1
    /** The last of [latestItems] has been shown; further pages come by date. */
    var reachedEnd = false
    var allLoaded = false
    /** The date of the oldest article shown, which the next page by date starts from. */
    var lastDate = ""

    /** The running load; a new refresh cancels it, so two loads never add to the same lists. */
    var refreshJob: Job? = null

    /**
     * Loads the feed again from page 1. The rows go to [indexItems]; a failed load ends with the
     * no-connection row.
     */
    fun refresh() {
        loadingState.value = true
        loadFailed = false
        page = 1
        reachedEnd = false
        allLoaded = false
        lastDate = ""
        latestItems.clear()
        bannerAdViews.clear()
        bannerAdViews.addAll(adContainers)
        val finalList = ArrayList<IndexItemUiModel>()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            try {
                coroutineScope { IndexLoader(this@IndexViewModel, finalList).load(this) }
            } catch (httpException: HttpException) {
                val bundle = Bundle()
                bundle.putInt("errorCode", httpException.code())
                bundle.putString("errorUrl", httpException.response()?.raw()?.request?.url.toString())
                bundle.putString("errorMessage", httpException.message)
                logFailure(bundle)
                httpException.printStackTrace()
                loadFailed = true
                finalList.add(IndexItemUiModel.NoConnectionItem())
                indexItems.postValue(Pair(finalList, true))
                loadingState.postValue(false)
            } catch (cause: CancellationException) {
                // Cancellation ends the load without reporting a failure.
            } catch (cause: Exception) {
                val bundle = Bundle()
                bundle.putInt("errorCode", 0)
                bundle.putString("errorUrl", "Index API")
                bundle.putString("errorMessage", cause.message)
                logFailure(bundle)
                cause.printStackTrace()
                loadFailed = true
                finalList.add(IndexItemUiModel.NoConnectionItem())
                indexItems.postValue(Pair(finalList, true))
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Shows the latest articles of [date] (yyyy-MM-dd) under the "Hari Ini" header in place of
     * today's; a failed request asks for the "try again" message.
     */
    fun loadByDate(date: String) {
        loadingState.value = true
        dataSource.getDataByDate(date, { articles ->
            val rows = ArrayList(indexItems.value?.first.orEmpty().take(latestHeaderPosition))
            rows.add(IndexItemUiModel.Header(title = "Hari Ini", subtitle = date))
            rows.addAll(articles.orEmpty())
            indexItems.postValue(Pair(rows, true))
            loadingState.postValue(false)
        }, {
            messages.postValue(true)
            loadingState.postValue(false)
        })
    }

    /**
     * The next page of the feed, inserted before the loading row at the end: the next ten of
     * [latestItems] with banners after positions 5 to 25 and a queued video after every tenth;
     * once they are all shown, the articles before the oldest one's date.
     */
    fun loadMore() {
        if (!allLoaded) {
            val nextPage = ArrayList<IndexItemUiModel>()
            latestItems.forEachIndexed { index, articleListItem ->
                val position = index + 1
                if (index >= page * 10 && index < (page + 1) * 10) {
                    nextPage.add(articleListItem)
                    if (position % 5 == 0 && position <= 25 && !AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        val bannerView = bannerAdViews.poll()
                        if (bannerView != null) {
                            nextPage.add(IndexItemUiModel.GoogleBannerAd(view = bannerView))
                        }
                    }
                    if (position % 10 == 0 && videoItems.size > 0) {
                        nextPage.add(videoItems.poll()!!)
                    }
                    if (index == latestItems.size - 1) {
                        lastDate = articleListItem.date
                        reachedEnd = true
                    }
                }
            }
            page++
            val shown = indexItems.value?.first
            if (shown != null) {
                val merged = ArrayList(shown)
                merged.addAll(shown.size - 1, nextPage)
                if (reachedEnd) {
                    allLoaded = true
                }
                indexItems.value = Pair(merged, true)
                return
            }
            indexItems.value = Pair(nextPage, true)
        } else {
            messages.value = false
            dataSource.getNextData(lastDate, { olderNews ->
                // lastDate moves to the oldest returned article's date; an empty result asks for
                // the same date next time.
                olderNews?.lastOrNull()?.let { lastDate = it.date }
                page++
                val shown = indexItems.value?.first
                if (shown != null) {
                    val merged = ArrayList(shown)
                    merged.addAll(shown.size - 1, olderNews.orEmpty())
                    indexItems.postValue(Pair(merged, true))
                } else {
                    indexItems.postValue(Pair(olderNews.orEmpty(), true))
                }
            }, {
                messages.postValue(true)
            })
        }
    }

    /** The banner containers outlive the view; they are taken out of its rows when it goes. */
    fun onViewDestroyed() {
        adContainers.forEach { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun logFailure(bundle: Bundle) {
        Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
    }

    suspend fun index(): IndexResponse? = dataSource.getData(1)

    suspend fun livingAssistance(): LivingAssistanceResponse? =
        dataSource.getLivingAssistance("")

    suspend fun dynamicMenu(): List<DynamicMenuResponse>? = dataSource.getDynamicMenu()

    suspend fun widget(): List<WidgetResponse>? = RestClient().apiService?.getPlayIndex(AppPreferences.appsVersionCode.toString())

    /** The short videos the short list shows; the home's row takes the first five. */
    suspend fun shorts(): List<RollsItem>? = RestClient().apiService?.getShorts(1, ShortRepository.LIMIT)?.await()
}
