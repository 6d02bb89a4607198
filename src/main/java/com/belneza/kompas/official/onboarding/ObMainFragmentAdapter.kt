/*
 * Supplies three onboarding pages to a ViewPager2: tutorial, then login, then interest. Each page
 * is created fresh with the owning ObMainFragment as its delegate.
 */
package com.belneza.kompas.official.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belneza.kompas.official.onboarding.interest.ObInterestFragment
import com.belneza.kompas.official.onboarding.login.ObLoginFragment
import com.belneza.kompas.official.onboarding.tutorial.ObTutorialFragment

class ObMainFragmentAdapter(val fragment: ObMainFragment) : FragmentStateAdapter(fragment) {

    /**
     * Any position above 1 yields the interest page. Because getItemCount is fixed at 3, only
     * position 2 reaches it.
     */
    override fun createFragment(position: Int): Fragment = when(position) {
        0 -> ObTutorialFragment().apply { delegate = fragment }
        1 -> ObLoginFragment().apply { delegate = fragment }
        else -> ObInterestFragment().apply { delegate = fragment }
    }

    override fun getItemCount(): Int = 3

}
