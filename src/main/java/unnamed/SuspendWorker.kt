package unnamed

import android.os.Bundle
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.video.index.VideoIndexFragment
import com.google.android.material.appbar.MaterialToolbar
import retrofit2.HttpException
import java.util.Calendar
import java.util.concurrent.CancellationException

class SuspendWorker {

    suspend fun fetch(host: CoroutineHost) {
        host.execute()
    }

    suspend fun refresh(viewModel: ProfileViewModel) {

        val loading = viewModel.loading

        loading.setValue(true)

        val now = Calendar.getInstance().time.time
        // The stored time is in seconds and is scaled to milliseconds to match now. A missing key
        // reads as 0, so elapsed time is huge and the cached path is skipped.
        val session = AppPreferences.preferences.getLong("subsmissionTime", 0) * 1000
        // Elapsed time is in seconds, so the 360 limit below is six minutes.
        val elapsedTimeInSeconds = (now - session) / 1000

        // the stored user is reused while the last submission is recent
        if (elapsedTimeInSeconds < 360) {
            val userFlow = viewModel.userFlow
            val user = AppPreferences.getUserKompas()
            // Falls back to an empty UserProfile so collectors always receive a value.
            userFlow.emit(user ?: UserProfile())
            loading.setValue(false)
            return
        }

        try {

            CoroutineLauncher.runScoped(CoroutineTask(viewModel, null, 13))


        } catch (e: HttpException) {
            val code = e.code()
            // If any link in the chain is null, toString() on the null result gives the text
            // "null".
            val url = e.response()?.raw()?.request()?.url().toString()
            val errorMessage = e.message
            Bundle().apply {
                AnalyticsLogger.putIntAndString(code, "errorCode", "errorUrl", url, this)
                putString("errorMessage", errorMessage)
                Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", this)
            }
            e.printStackTrace()
            loading.setValue(false)
        } catch (e: CancellationException) {
            // cancellation is swallowed without touching the loading state
        } catch (e: Exception) {
            val errorMessage = e.message
            Bundle().apply {
                // Non-HTTP failures are logged with code 0 and a fixed label in place of a URL.
                AnalyticsLogger.putIntAndString(0, "errorCode", "errorUrl", "Index API", this)
                putString("errorMessage", errorMessage)
                Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", this)
            }
            e.printStackTrace()
            loading.setValue(false)
        }
    }

    suspend fun checkUnread(fragment: VideoIndexFragment) {
        val unread = ((fragment.menuAdapter.value as Flow2).data.awaitFirst() as ConfigHolder2)
            .get(PreferenceKey("newUnreadNotification")) as Boolean?
        if (unread == true){
            val badge = l60.c(fragment.requireContext()).apply {
                l()
            }
            val toolbar: MaterialToolbar = (fragment.requireActivity() as MainActivity).binding.toolbar
            // Queued on the toolbar's UI thread instead of running inline.
            toolbar.post(DelayedRunnable(5, toolbar, badge, false))
        }
    }}
