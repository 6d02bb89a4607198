package unnamed

import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the subscription page's bundled image when the onboarding items arrive: mode 0 the closing
 * image (which presses next once played), any other mode the opening one.
 */
class SubscriptionStateCollector(
    private val fragment: ObSubscriptionFragment,
    private val mode: Int
) : FlowCollector<List<OnboardingItem>> {
    override suspend fun emit(value: List<OnboardingItem>) {
        when (mode) {
            0 -> fragment.loadImage(R.drawable.ob_subscription_out, fragment.nextPageKey).into(fragment.binding.image)
            else -> fragment.loadImage(R.drawable.ob_subscription_in, "").into(fragment.binding.image)
        }
    }
}
