package unnamed

import android.os.Bundle
import android.view.View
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
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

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

    /**
     * Loads the feed again from page 1. The rows go to [indexItems]; a failed load ends with the
     * no-connection row.
     */
    fun refresh() {
        loadingState.value = true
        loadFailed = false
        latestItems.clear()
        bannerAdViews.clear()
        bannerAdViews.addAll(adContainers)
        val finalList = ArrayList<IndexItemUiModel>()
        viewModelScope.launch {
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

    private fun logFailure(bundle: Bundle) {
        Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
    }

    suspend fun index(): IndexResponse? = dataSource.getData(1)

    suspend fun livingAssistance(): LivingAssistanceResponse? =
        dataSource.getLivingAssistance("")

    suspend fun dynamicMenu(): List<DynamicMenuResponse>? = dataSource.getDynamicMenu()

    suspend fun widget(): List<WidgetResponse>? = RestClient().apiService?.getPlayIndex(AppPreferences.appsVersionCode.toString())
}
