/*
 * Glide listener for onboarding GIFs. When a GIF loads, it limits playback to one loop and
 * attaches a page-specific animation callback, but only if the request tag still equals that
 * page's nextPageKey. The kind value decides which onboarding page the fragment is cast to.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment

/**
 * fungsi: saat gambar onboarding siap, set loadState dan pasang callback bila tag masih cocok dengan fragment
 */
class ImageLoadListener(val kind: Int ,val fragment: Fragment, val tag: String): RequestListener<Drawable> {
    /**
     * Returning false lets Glide carry on with its normal failure handling.
     */
    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Kind 0 expects a notification page, 1 a subscription page, and any other value a welcome
        // page. A fragment of another type makes the cast throw.
        when(kind) {
            0-> {
                // resource must be a GifDrawable or the cast throws.
                val gif = (resource as GifDrawable)
                val page = (fragment as ObNotificationFragment)
                // The GIF plays once instead of repeating.
                gif.setLoopCount(1)
                // When the tag no longer matches nextPageKey, the GIF still plays once but no
                // callback is attached.
                if (tag == page.nextPageKey) gif.registerAnimationCallback(NotificationCallback(page, 1))
            }
            1-> {
                val gif = (resource as GifDrawable)
                val page = (fragment as ObSubscriptionFragment)
                gif.setLoopCount(1)
                if (tag == page.nextPageKey) gif.registerAnimationCallback(SubscriptionButtonCallback(page, 1))
            }
            else -> {
                val gif = (resource as GifDrawable)
                val page = (fragment as ObWelcomeFragment)
                gif.setLoopCount(1)
                if (tag == page.nextPageKey) gif.registerAnimationCallback(WelcomeCallback(page, 1))
            }
        }
        // Returning false lets Glide still hand the drawable to its target.
        return false
    }
}
