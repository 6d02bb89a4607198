package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model the main activity shares with its screens. It fetches the ads placeholder (and
 * the ads configuration and content paywalls) once,
 * when the activity first creates it; the value stays null until the answer arrives or when the
 * fetch fails.
 */
class TerpopulerStore(private val adsFetcher: AdsFetcher = AdsFetcher(), val recentStore: RecentStore = RecentStore()) : ViewModel() {

    private val adsPlaceholderState = MutableStateFlow<AdsPlaceHolderResponse?>(null)
    val adsPlaceholder: StateFlow<AdsPlaceHolderResponse?> = adsPlaceholderState

    private val adsConfigurationState = MutableStateFlow<AdsConfigurationResponse?>(null)
    /** The ads configuration; null until it arrives or when the fetch fails. */
    val adsConfiguration: StateFlow<AdsConfigurationResponse?> = adsConfigurationState

    private val paywallState = MutableStateFlow<List<PaywallConfig>?>(null)
    /** The content paywalls and the subscriptions that open each; null until they arrive. */
    val paywallList: StateFlow<List<PaywallConfig>?> = paywallState

    /** The most-read articles' list handed to the generated-video screen. */
    val terpopulerList = ArrayList<String>()

    /** The playing audio, as the home screen's brief cards show it. */
    @JvmField
    val audioDetail = AudioStateHolder()

    /** While above zero, the cards leave the progress updates as they are. */
    @JvmField
    var holdCount = 0

    /** Whether the playing audio's progress is being ticked for a card in view. */
    var progressUpdatesActive = false
        private set

    fun startProgressUpdates() {
        progressUpdatesActive = true
    }

    fun stopProgressUpdates() {
        progressUpdatesActive = false
    }

    init {
        viewModelScope.launch {
            adsPlaceholderState.value = adsFetcher.fetchAds()
        }
        viewModelScope.launch {
            adsConfigurationState.value = adsFetcher.fetchAdsConfiguration()
        }
        viewModelScope.launch {
            paywallState.value = adsFetcher.fetchPaywalls()
        }
    }
}
