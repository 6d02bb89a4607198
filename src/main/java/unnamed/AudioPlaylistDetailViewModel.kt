package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A podcast playlist's page: its episodes (the repository's first page for [playlistId]), loading
 * until they come. A failed load shows what the index already listed for the playlist.
 */
class AudioPlaylistDetailViewModel(
    private val playlistId: String,
    private val repository: VideoRepository,
    private val playback: PlaybackViewModel,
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
            state.value = PlaylistState(episodes.map { PlaylistItem(it.refId, it.title, it.artUrl, it.duration.toString()) }, false)
        }
    }

    /**
     * An episode's card was tapped: it plays in the background through PlaybackService, as
     * PlaybackViewModel.playFromUrl plays an episode the repository has listed (its trial file).
     */
    fun onItemClick(id: String) {
        playback.playFromUrl(id)
    }
}
