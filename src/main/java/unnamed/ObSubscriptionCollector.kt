/*
 * Feeds every latest onboarding state to a SubscriptionStateCollector holding this fragment and
 * mode.
 */
package unnamed

import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment

suspend fun ObSubscriptionFragment.collectSubscriptionState(mode: Int): Nothing =
    onboardingViewModel.value.latestState.collect(SubscriptionStateCollector(this, mode))
