package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The podcast index: one card per playlist of the repository's listing, loaded when the screen
 * first asks for it. A failed load leaves the list empty.
 */
class AudioIndexViewModel(private val repository: VideoRepository) : ViewModel() {

    val audioList: StateFlow<List<AudioIndexEntry>> = repository.listState
        .map { playlists ->
            playlists.map {
                AudioTrackEntry(it.playlistRefId, it.playlistTitle, it.playlistTitle, it.image.orEmpty(), it.logo.orEmpty())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            try {
                repository.loadListing()
            } catch (e: Exception) {
                AppLogger.logError("AudioIndexViewModel", e)
            }
        }
    }
}
