package unnamed

import androidx.fragment.app.Fragment
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment

/**
 * fungsi: saat gambar onboarding siap, set loadState dan pasang callback bila tag masih cocok dengan fragment
 */
class ImageLoadListener(val kind: Int ,val fragment: Fragment, val tag: String): ImageRequestListener {
    override fun onLoadFailed(error: ImageLoadException?, model: Any?, target: ImageRequestTarget?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: ImageRequestTarget?, dataSource: ImageDataSource?, isFirstResource: Boolean): Boolean {
        // kind picks the fragment type: 0 notification, 1 subscription, anything else welcome; a
        // mismatched fragment fails the cast.
        when(kind) {
            0-> {
                // resource must be an ImageTarget or the cast throws.
                val tv = (resource as ImageTarget)
                val f = (fragment as ObNotificationFragment)
                tv.loadState = 1
                // Posted only while tag still equals nextPageKey, so a stale load just sets
                // loadState.
                if (tag == f.nextPageKey) tv.post(NotificationCallback(f, 1))
            }
            1-> {
                val tv = (resource as ImageTarget)
                val f = (fragment as ObSubscriptionFragment)
                tv.loadState = 1
                if (tag == f.nextPageKey) tv.post(SubscriptionButtonCallback(f, 1))
            }
            else -> {
                val tv = (resource as ImageTarget)
                val f = (fragment as ObWelcomeFragment)
                tv.loadState = 1
                if (tag == f.nextPageKey) tv.post(WelcomeCallback(f, 1))
            }
        }
        return false
    }
}
