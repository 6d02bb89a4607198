package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belneza.kompas.official.detail.data.raw.detail.DetailResponse

/**
 * The article option sheet's actions: share the article link, remove a saved article, and fetch an
 * article's detail before opening it.
 */
class ArticleListViewModel(application: Application) : AndroidViewModel(application) {

    val detail = MutableLiveData<DetailResponse?>()

    fun shareArticle(title: String, url: String, channel: String, context: Context) {
        AppUtils.shareArticle(context, title, url, null)
    }

    fun deleteArticle(guid: String?, channel: String?) {
        BookmarkDatabase.getInstance(getApplication()).deleteBookmark(guid)
    }

    /**
     * Blocking: callers run it off the main thread.
     */
    fun loadDetail(guid: String) {
        detail.postValue(RestClient().apiService?.getDetail(guid)?.execute()?.body())
    }
}
