/*
 * Hosts a ViewPager2 of onboarding pages that the user cannot swipe. Pages change only through
 * advanceToNext, which this fragment provides as a NextPageHandler, or when a true "navigate_next"
 * value appears in the saved state of the current back stack entry. The start page comes from the
 * "position" argument, and a pending onboarding is handed to ObActivity to finish.
 */
package com.belneza.kompas.official.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import databinding.FragmentObMainBinding
import pager.NextPageHandler
import pager.OnboardingPagerAdapter
import settings.OnboardingSettings

class ObMainFragment : Fragment(), NextPageHandler {

    private lateinit var binding: FragmentObMainBinding

    /**
     * Read once, on first access in onViewCreated.
     */
    val startPosition: Int? by lazy {
        arguments?.getInt("position")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vp = binding.vpOnboarding
        vp.adapter = OnboardingPagerAdapter(this)
        vp.isUserInputEnabled = false
        // The !! throws if the fragment has no arguments, while a Bundle lacking "position" gives
        // 0 from getInt.
        vp.setCurrentItem(startPosition!!, false)
        val backStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle
        // A "navigate_next" result set by another destination jumps to page 2
        savedStateHandle
            ?.getLiveData<Boolean>("navigate_next")
            ?.observe(viewLifecycleOwner) { isNavigateNext ->
                if (isNavigateNext) {
                    // Posting defers the page change to the view's message queue instead of
                    // running it inside the observer callback.
                    binding.vpOnboarding.post {
                        binding.vpOnboarding.setCurrentItem(2)
                    }
                }
            }
    }

    override fun advanceToNext() {
        val nextPosition = binding.vpOnboarding.currentItem + 1
        val totalPages = binding.vpOnboarding.adapter?.itemCount ?: 0
        // On the last page a pending onboarding is finished by the activity
        if (nextPosition == totalPages - 1 && OnboardingSettings.isPending) {
            OnboardingSettings.isPending = false
            (activity as ObActivity).completeOnboarding()
        } else {
            binding.vpOnboarding.setCurrentItem(
                binding.vpOnboarding.currentItem + 1
            )
        }
    }
}
