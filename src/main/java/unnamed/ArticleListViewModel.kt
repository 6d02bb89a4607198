package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.detail.data.raw.detail.DetailResponse
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The articles of one interest (the screen's "id" argument), a page of [PAGE_SIZE] at a time from
 * apps/minat/article. The rows go out through [ads]: an ad slot (from [adContainers], in order)
 * before the first and the sixth article of each page while slots are left, and a loading row after
 * a full page, which asks for the next one.
 */
class ArticleListViewModel(state: SavedStateHandle) : ViewModel() {

    private val tag: String = state["id"] ?: ""
    private val service = RestClient().apiService

    /** The ad slots the screen prepared, each a layout holding its ad view. */
    val adContainers = ArrayList<Any>()
    private var nextAd = 0

    private val loading = MutableLiveData<Boolean>()
    /** Whether the first page is loading. */
    val articles: LiveData<Boolean> = loading

    private val rows = MutableLiveData<List<ArticleListItemUiModel>>()
    /** The list's rows. */
    val ads: LiveData<List<ArticleListItemUiModel>> = rows

    private var page = 1
    private var inProgress = false
    private var pending: Call<ForYouResponse>? = null

    /** Loads the next page, or the first again after [refresh] (the answer to an earlier request is dropped then). */
    fun load(refresh: Boolean = false) {
        if (refresh) {
            pending?.cancel()
            page = 1
            nextAd = 0
        } else if (inProgress) {
            return
        }
        inProgress = true
        val requested = page
        if (requested == 1) loading.value = true
        pending = service?.getInterestArticlesByTag(tag, requested, PAGE_SIZE)
        pending?.enqueue(object : Callback<ForYouResponse> {
            override fun onResponse(call: Call<ForYouResponse>, response: Response<ForYouResponse>) {
                if (call.isCanceled) return
                val latest = response.body()?.latest
                if (!response.isSuccessful || latest == null) {
                    onFailure(call, Exception("Code ${response.code()}"))
                    return
                }
                val list = if (requested == 1) ArrayList() else shownRows()
                latest.mapNotNull { it.toSmallArticle() }.forEachIndexed { index, article ->
                    if (index == 0 || index == 5) nextAdRow()?.let { list.add(it) }
                    list.add(article)
                }
                if (latest.size >= PAGE_SIZE) list.add(ArticleListItemUiModel.Loading())
                page = requested + 1
                finish(list)
            }

            override fun onFailure(call: Call<ForYouResponse>, t: Throwable) {
                if (call.isCanceled) return
                AppLogger.logError("Interest article list", t)
                val list = if (requested == 1) ArrayList() else shownRows()
                list.add(ArticleListItemUiModel.Error())
                finish(list)
            }
        })
    }

    /** The rows shown, without the trailing loading or error row. */
    private fun shownRows(): ArrayList<ArticleListItemUiModel> = ArrayList(rows.value.orEmpty().filter {
        it !is ArticleListItemUiModel.Loading && it !is ArticleListItemUiModel.Error
    })

    private fun nextAdRow(): ArticleListItemUiModel? =
        (adContainers.getOrNull(nextAd) as ViewGroup?)?.let {
            nextAd++
            ArticleListItemUiModel.GoogleBannerAd(view = it)
        }

    private fun finish(list: List<ArticleListItemUiModel>) {
        inProgress = false
        rows.value = list
        loading.value = false
    }

    /** The article option sheet's share: the system chooser with the article's link. */
    fun shareArticle(title: String, url: String, channel: String, context: Context) {
        AppUtils.shareArticle(context, title, url, null)
    }

    /** The article option sheet's delete: the article leaves the saved ones (the sheet opened their table). */
    fun deleteArticle(guid: String?, channel: String?) {
        BookmarkDatabase.sInstance?.deleteBookmark(guid)
    }

    val detail = MutableLiveData<DetailResponse?>()

    /** The article's detail before the sheet opens it; blocking, so callers run it off the main thread. */
    fun loadDetail(guid: String) {
        detail.postValue(service?.getDetail(guid)?.execute()?.body())
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
