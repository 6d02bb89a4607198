package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model the main activity shares with its screens. It fetches the ads placeholder once,
 * when the activity first creates it; the value stays null until the answer arrives or when the
 * fetch fails.
 */
class TerpopulerStore(private val adsFetcher: AdsFetcher = AdsFetcher()) : ViewModel() {

    private val adsPlaceholderState = MutableStateFlow<AdsPlaceHolderResponse?>(null)
    val adsPlaceholder: StateFlow<AdsPlaceHolderResponse?> = adsPlaceholderState

    init {
        viewModelScope.launch {
            adsPlaceholderState.value = adsFetcher.fetchAds()
        }
    }
}
