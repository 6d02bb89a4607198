/*
 * Handles the two outcomes of an image load for a fragment; the integer type picks the branch and
 * decides which fragment class the fragment is cast to. On failure, type 1 has
 * ObSubscriptionFragment load a bundled drawable instead. Types other than 0 and 1 hide the
 * CircularProgressIndicator of LoginLoadingDialogFragment on both outcomes. Both callbacks return
 * false.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.R
import com.belneza.kompas.official.login.LoginLoadingDialogFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * type must match the fragment's class: 0 and 1 cast to ObSubscriptionFragment, any other value
 * casts to LoginLoadingDialogFragment, and a mismatch throws ClassCastException.
 */
class FragmentImageLoadListener(
    val fragment: Fragment,
    val type: Int
) : fb6 {

    override fun onLoadFailed(exception: mw2?, model: Any?, target: nd7?, isFirstResource: Boolean): Boolean {
        when(type) {
            // Type 0 ignores failure.
            0 -> Unit

            1 -> {
                (fragment as ObSubscriptionFragment).apply {
                    val obObjectName = ""
                    loadImage(R.drawable.ob_subscription_in, obObjectName)
                }
            }

            else -> {
                val binding = (fragment as LoginLoadingDialogFragment).binding
                (binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
            }

        }

        return false
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: nd7?, dataSource: nc1?, isFirstResource: Boolean): Boolean {
        when(type) {
            0 -> {
                (resource as tv2).apply {
                    g = 1
                    val fm = fragment as ObSubscriptionFragment
                    a(SubscriptionButtonCallback(fm, 0))
                }
            }

            1 -> {
                (resource as tv2).apply {
                    g = 1
                }

            }

            else -> {
                //clear loading

                resource as Drawable
                val binding = (fragment as LoginLoadingDialogFragment).binding
                (binding.progressIndicator as CircularProgressIndicator).visibility = View.GONE
            }

        }

        return false
    }
}
