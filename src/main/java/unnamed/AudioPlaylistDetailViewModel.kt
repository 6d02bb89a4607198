package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.belneza.kompas.official.audio.detail.PlaybackService
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch

/**
 * A podcast playlist's page: its episodes (the repository's first page for [playlistId]), loading
 * until they come. A failed load shows what the index already listed for the playlist.
 */
class AudioPlaylistDetailViewModel(
    private val playlistId: String,
    private val repository: VideoRepository,
    private val context: Context,
) : ViewModel() {

    data class PlaylistState(val items: List<PlaylistItem>?, val isLoading: Boolean)

    private val state = MutableLiveData(PlaylistState(null, true))
    val playlistState: LiveData<PlaylistState> = state

    init {
        viewModelScope.launch {
            try {
                repository.loadDetail(playlistId, 1)
            } catch (e: Exception) {
                AppLogger.logError("AudioPlaylistDetailViewModel", e)
            }
            val episodes = repository.detailStateFor(playlistId).value
            state.value = PlaylistState(episodes.map { PlaylistItem(it.id, it.title, it.image.orEmpty(), it.duration) }, false)
        }
    }

    private var controllerFuture: ListenableFuture<MediaController>? = null

    /**
     * An episode's card was tapped: it plays in the background through PlaybackService, as
     * PlaybackViewModel.playFromUrl plays an episode the repository has listed (written here while
     * PlaybackViewModel can't compile). Outside the whole-playlist mode that is the episode's trial
     * file, not the full one.
     */
    fun onItemClick(id: String) {
        val episode = repository.findVideoById(id) ?: return
        val future = controllerFuture
            ?: MediaController.Builder(context, SessionToken(context, ComponentName(context, PlaybackService::class.java)))
                .buildAsync().also { controllerFuture = it }
        future.addListener({
            val controller = future.get()
            controller.setMediaItem(MediaItem.Builder().setMediaId(episode.id).setUri(episode.trialFileUrl).build())
            controller.prepare()
            controller.playWhenReady = true
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onCleared() {
        controllerFuture?.let { MediaController.releaseFuture(it) }
    }
}
