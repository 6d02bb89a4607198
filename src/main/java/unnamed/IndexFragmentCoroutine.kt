/*
 * Suspending IndexFragment extensions that show a notification badge on the main toolbar, wait for
 * the ad configuration before filling ad views, and collect the store's event flow. The first two
 * read only one value from their flows with first(), while collectEventFlow keeps collecting for
 * as long as the event flow emits.
 */
package unnamed

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

suspend fun IndexFragment.showNotificationBadge() {
    val data = lazyBannerFactory.value.data.first()
    // A missing key reads as null and is treated as false, so no badge is shown.
    val isNotificationNew = data[PreferenceKey<Boolean>("newUnreadNotification")]
    val result = isNotificationNew ?: false
    if (!result) return
    // Menampilkan badge pada ikon notification
    val badge = NotificationBadge.create(requireContext())
    badge.reset()
    val toolbar: MaterialToolbar = (requireActivity() as MainActivity).binding.toolbar
    toolbar.post(BadgeAttachTask(5, toolbar, badge, false))
}

suspend fun IndexFragment.collectDataFlow(): AdsConfigurationResponse? =
    FlowOperator(lazyStore.value.dataFlow, 0).first()

suspend fun IndexFragment.loadAdConfig() {
    // Tunggu konfigurasi iklan paling lama 2 detik
    val config = withTimeoutOrNull(2000L) { collectDataFlow() }
    useAdaptiveSize = config?.isTowerAllowed() == true

    try {
        if (viewModel.adItems.isEmpty() && !AppPreferences.isSubscribed && AppPreferences.allowAds) { populateAdViews() }
    } catch (e: Exception) { AppLogger.logException() }
    viewModel.refreshAds()
}

suspend fun IndexFragment.collectEventFlow() {
    lazyStore.value.eventFlow.collect(FragmentEventCollector(this, 4))
}
