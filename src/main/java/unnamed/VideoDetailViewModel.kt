/*
 * Loading happens in two chained requests: update fetches the video whose code is videoId, turns
 * the first item of the reply into the VideoAnalyticData that videoState publishes, then
 * loadRelated asks for recommendations in that item's category. detailData goes true when update
 * starts and false wherever the chain ends: no item in the reply, a failed request, no
 * recommendation API, or any recommendation reply. The LiveData writes use value, which must run
 * on the main thread; Retrofit delivers its callbacks there on Android by default.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The watch page's view model: [update] loads the video of [videoId] ([videoState], whose stream the
 * player plays) and the videos recommended beside it ([relatedData], the video itself first);
 * [detailData] is true while they load. [isFullscreen] and [playbackPosition] outlive the player.
 */
class VideoDetailViewModel(private val apiClient: RestClient) : ViewModel() {
    var videoId = ""
    var isFullscreen = false
    var playbackPosition = 0L

    val videoState = MutableLiveData<VideoAnalyticData>()
    val detailData = MutableLiveData<Boolean>()
    val relatedData = MutableLiveData<List<VideoDetailItem>>()

    /** The video shown, null until it has loaded. */
    val video: VideoAnalyticData?
        get() = videoState.value

    fun update() {
        // Without an API service nothing loads and detailData is left as it was.
        val service = apiClient.apiService ?: return
        detailData.value = true
        // Reset before the request so a position saved for the previous video isn't applied to the
        // new one; isFullscreen keeps its value.
        playbackPosition = 0L
        service.getVideos(mapOf("code" to videoId)).enqueue(object : Callback<VideoRecommendationResponse> {
            override fun onResponse(call: Call<VideoRecommendationResponse>, response: Response<VideoRecommendationResponse>) {
                // Only the first item of the reply counts; an empty or missing body ends loading
                // with videoState unchanged.
                val item = response.body()?.toVideoList()?.firstOrNull()
                if (item == null) {
                    detailData.value = false
                    return
                }
                // Fields the item doesn't carry are passed as an empty string, null or 0.
                videoState.value = VideoAnalyticData(item.code, "", item.title, null, item.author, item.category, null, null,
                    item.time, 0L, item.thumbnail, item.link, item.externalLink)
                loadRelated(item)
            }

            override fun onFailure(call: Call<VideoRecommendationResponse>, t: Throwable) {
                AppLogger.logError("video", t.message)
                detailData.value = false
            }
        })
    }

    private fun loadRelated(item: VideoDetailItem) {
        // Recommendations are asked by the loaded video's category and code.
        val call = apiClient.recommendationApi?.getVideoRecommendations(item.category, item.code)
        if (call == null) {
            relatedData.value = listOf(item)
            detailData.value = false
            return
        }
        call.enqueue(object : Callback<VideoRecommendationResponse> {
            override fun onResponse(call: Call<VideoRecommendationResponse>, response: Response<VideoRecommendationResponse>) {
                // The loaded video always leads the list, and a missing body adds nothing after
                // it, so the list has at least one entry.
                relatedData.value = listOf(item) + response.body()?.toVideoList().orEmpty()
                detailData.value = false
            }

            override fun onFailure(call: Call<VideoRecommendationResponse>, t: Throwable) {
                // A failed recommendation request still shows the video alone.
                relatedData.value = listOf(item)
                detailData.value = false
            }
        })
    }
}
