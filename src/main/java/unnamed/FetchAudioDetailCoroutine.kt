/*
 * Fetches audio detail for an id pair and starts playback of the result. Kind 0 fetches directly;
 * other kinds run a kind-0 instance inside coroutineScope and turn failures into apiCallFailure
 * analytics events. HTTP errors log their status code and request URL, while other exceptions log
 * code 0. Cancellation is caught and dropped without logging.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.coroutineScope
import okhttp3.HttpUrl
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException

class FetchAudioDetailCoroutine(
    val service: PlaybackViewModel,
    val audioId: String,
    val secondaryId: String?,
    private val kind: Int,
) {
    // Kind 0 fetches the audio detail; any other kind runs kind 0 in its own scope and logs failures.
    suspend operator fun invoke(): Unit = when (kind) {
        0 -> fetchAudioDetail()
        else -> try {
            // HttpException and CancellationException are matched before the general Exception
            // handler, so they never reach logFailure.
            coroutineScope { FetchAudioDetailCoroutine(service, audioId, secondaryId, 0).invoke() }
        } catch (e: HttpException) {
            logHttpFailure(e)
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            logFailure(e)
        }
    }

    private suspend fun fetchAudioDetail() {
        // Returns quietly when no API service or no response is available, so playEpisode only
        // receives a real response.
        val api: KompasApiService = service.repository.client.apiService ?: return
        val response: AudioResponse = api.getDetailAudio(audioId, secondaryId) ?: return
        service.playEpisode(response.data)
    }

    private fun logHttpFailure(e: HttpException) {
        val errorCode: Int = e.code()
        val response: Response<*>? = e.response()
        // response() may be null, in which case url is null and errorUrl is stored as the text
        // "null".
        val url: HttpUrl? = response?.raw()?.request?.url
        val bundle: Bundle = Bundle()
        // The code and URL go in first, and errorMessage is added before the event is logged.
        bundle.putInt("errorCode", errorCode)
        bundle.putString("errorUrl", url.toString())

        val message: String? = e.message
        bundle.putString("errorMessage", message)

        Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
        e.printStackTrace()
    }

    private fun logFailure(e: Exception) {
        val message: String? = e.message
        val bundle: Bundle = Bundle()
        // Non-HTTP failures have no status code or URL, so 0 and a fixed label fill those keys.
        bundle.putInt("errorCode", 0)
        bundle.putString("errorUrl", "Audio Detail API")
        bundle.putString("errorMessage", message)
        Analytics.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
        e.printStackTrace()
    }
}
