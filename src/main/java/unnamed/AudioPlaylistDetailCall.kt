/*
 * Suspend function object whose role is chosen by kind: kind 0 loads a playlist's detail and
 * starts playback of its first item, and any other kind runs a kind-0 copy through
 * CoroutineLauncher.runScoped and reports failures as apiCallFailure analytics events.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class AudioPlaylistDetailCall(
  private val viewModel: PlaybackViewModel,
  private val playlistId: String,
  private val kind: Int
) : suspend (CoroutineScope) -> Unit? {
  override suspend fun invoke(scope: CoroutineScope): Unit? {
    when (kind) {
      0 -> {
        val episode = viewModel.repository.getPlaylistDetail(playlistId, 1)
        // A null response makes the result null and plays nothing; otherwise refId of the first
        // item goes to playFromUrl.
        return episode?.run {
          val refId = data.items[0].refId
          viewModel.playFromUrl(refId)
        }
      }

      else -> {
        // HttpException is caught first for its status, then CancellationException so it is
        // dropped silently instead of reaching the generic branch.
        try {
          CoroutineLauncher.runScoped(AudioPlaylistDetailCall(viewModel, playlistId, 0))
        } catch (e: HttpException) {
          val errorCode = e.code()
          // If any link in this chain is null, toString on the null value logs the text null as
          // errorUrl.
          val errorUrl = e.response()?.raw()?.request()?.url().toString()
          val errorMessage = e.message
          val params = Bundle().apply {
            putInt("errorCode", errorCode)
            putString("errorUrl", errorUrl)
            putString("errorMessage", errorMessage)
          }
          AnalyticsTracker.mFirebaseAnalytics.logEvent("apiCallFailure", params)
          e.printStackTrace()
        } catch (e: CancellationException) {
          // cancellation is not reported
        } catch (e: Exception) {
          // Non-HTTP failures carry no status or request, so the code is logged as 0 and errorUrl
          // as a fixed label.
          val errorCode = 0
          val errorUrl = "Audio Playlist Detail API"
          val errorMessage = e.message
          val params = Bundle().apply {
            putInt("errorCode", errorCode)
            putString("errorUrl", errorUrl)
            putString("errorMessage", errorMessage)
          }
          AnalyticsTracker.mFirebaseAnalytics.logEvent("apiCallFailure", params)
          e.printStackTrace()
        }
        return Unit
      }
    }
  }
}
