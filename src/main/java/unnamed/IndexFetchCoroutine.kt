/*
 * Suspending body that loads the index list for an IndexViewModel. On the first run it starts an
 * IndexLoader inside coroutineScope over the shared finalList and returns the suspension marker if
 * that scope suspends. If loading fails with HttpException or any other Exception, the failure is
 * logged to Firebase Analytics and the view model is flagged as failed. A NoConnectionItem is then
 * appended, and the items and loading live data are updated. Cancellation ends the body without
 * any of this.
 */
package unnamed

import android.os.Bundle
import com.belneza.kompas.official.index.data.IndexItemUiModel
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class IndexFetchCoroutine(
    val `this$0`: IndexViewModel,
    val `$finalList`: ArrayList<IndexItemUiModel>,
    completion: ResumableCallback<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the loader starts and 1 once it has been launched; any other value is rejected.
     */
    private var label = 0

    override fun create(p0: Any?, d: ResumableCallback<Any?>): ResumableCallback<Any?> {
        val viewModel: IndexViewModel = `this$0`
        val list: ArrayList<IndexItemUiModel> = `$finalList`
        return IndexFetchCoroutine(viewModel, list, d)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ResumableCallback<Any?>) as IndexFetchCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val liveDataLoading: MutableLiveData2 = `this$0`.loading
        val liveData: MutableLiveData2 = `this$0`.items
        val token = z71.COROUTINE_SUSPENDED
        val label = this.label
        val finalList: ArrayList<IndexItemUiModel> = `$finalList`
        // Any label other than 0 or 1 means resume arrived out of order.
        if (label != 0) {
            if (label != 1) {
                ContentViewEventListener.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            Result2.throwOnFailure(result)
        }
        try {
            if (label != 0) {
                // On resume, a failed result is rethrown inside the try so the catch blocks below
                // handle the loader's failure.
                Result2.throwOnFailure(result)
            } else {
                val indexLoader = IndexLoader(`this$0`, finalList, null)
                // label is set before the call, so the resumption after a suspension takes the
                // resume branch.
                this.label = 1
                if (CoroutineBuilders.coroutineScope(indexLoader, this) === token) {
                    return token
                }
            }
        } catch (httpException: HttpException) {
            val errorCode: Int = httpException.code()
            // If the response is null, url is null and toString yields "null", which is logged as
            // the URL.
            val url = httpException.response()?.raw()?.request?.url
            val errorUrl: String = url.toString()
            val errorMessage: String? = httpException.message
            val bundle = Bundle()
            AnalyticsLogger.putError(errorCode, "errorCode", "errorUrl", errorUrl, bundle)
            bundle.putString("errorMessage", errorMessage)
            Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
            httpException.printStackTrace()
            `this$0`.loadFailed = true
            // The NoConnectionItem is appended after whatever the list already holds, and the list
            // is posted paired with true.
            finalList.add(IndexItemUiModel.NoConnectionItem())
            liveData.update(Pair(finalList, true))
            liveDataLoading.update(false)
        } catch (cause: CancellationException) {
            // Cancellation ends the load without reporting a failure.
        } catch (cause: Exception) {
            val errorMessage2: String? = cause.message
            val bundle = Bundle()
            // Non-HTTP failures have no status or URL, so code 0 and "Index API" are logged in
            // their place.
            AnalyticsLogger.putError(0, "errorCode", "errorUrl", "Index API", bundle)
            bundle.putString("errorMessage", errorMessage2)
            Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
            cause.printStackTrace()
            `this$0`.loadFailed = true
            finalList.add(IndexItemUiModel.NoConnectionItem())
            liveData.update(Pair(finalList, true))
            liveDataLoading.update(false)
        }
        // Unit is returned both on success and after a handled failure.
        return Unit
    }
}
