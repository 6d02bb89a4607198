package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The e-paper index's state: each edition's download state by its address. Nothing in the index
 * starts a download yet (its button only shows progress), so the map stays empty.
 */
class EPaperIndexViewModel : ViewModel() {
    val downloadStates: StateFlow<Map<String, DownloadState>> = MutableStateFlow(emptyMap())
}
