/*
 * A consent callback that, once a status arrives, sets whether ads are allowed from the consent
 * information's canRequestAds result.
 */
package unnamed

import android.content.SharedPreferences

class ConsentStatusHandler2(val callbacks: AppLifecycleCallbacks) : ConsentCallback {

    override fun handleStatus(error: ConsentError?) {
        error?.let{
            AdsConfig.setAllowAds(true)
        }
        val preferences: SharedPreferences? = AdsConfig.preferences
        AdsConfig.setAllowAds(this@ConsentStatusHandler2.callbacks.consentInformation.canRequestAds())
    }
}
