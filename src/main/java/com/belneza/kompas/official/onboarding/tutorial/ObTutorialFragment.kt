/*
 * Hosts the onboarding tutorial: a four-page ViewPager2 filled by TutorialViewPagerAdapter, a
 * TabLayout tied to it as page indicators, a header image and one button. Each page selection logs
 * an onboarding event through the EventLogger created in onAttach and relabels the button. The
 * button moves the pager forward one page, and on the last page it calls the delegate instead. The
 * delegate comes from outside through setDelegate and may stay null, in which case the last-page
 * click does nothing.
 */
package com.belneza.kompas.official.onboarding.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.OnboardingDelegate
import com.belneza.kompas.official.util.AppLogger
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import i1.EventLogger

class ObTutorialFragment : Fragment() {

    private lateinit var logEvent: EventLogger
    private lateinit var dataLayer: DataLayer

    private var delegate: OnboardingDelegate? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataLayer = TagManager.getInstance(context).dataLayer
        // Created here rather than in onViewCreated because the page callback needs it as soon as
        // pages are selected.
        logEvent = EventLogger(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.t(requireContext())
            .k(R.drawable.hiburan_placeholder)
            .d()
            .H0(requireView().findViewById<ImageView>(R.id.W5))

        // Set up ViewPager2 adapter
        requireView().findViewById<ViewPager2>(R.id.V5).adapter = TutorialViewPagerAdapter(this)

        requireView().findViewById<ViewPager2>(R.id.V5).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Position 0 maps to an empty name here but is handled separately below; positions
                // 1 to 3 each get their own event name.
                val logEventAction = when (position) {
                    1 -> "view_onboarding_minat"
                    2 -> "view_onboarding_bookmark"
                    3 -> "view_onboarding_notifikasi"
                    else -> ""
                }

                val logEventLabel = "Selamat datang di Berita.example"

                // The label is the same for every page; only the first page uses the welcome event
                // and the start-style button text.
                if (position == 0) {
                    logEvent.track("view_onboarding_welcome", "onboarding", "onboarding", logEventLabel)
                    requireView().findViewById<MaterialButton>(R.id.g2).text = "Ayo Mulai"
                } else {
                    logEvent.track(logEventAction, "onboarding", "onboarding", logEventLabel)
                    requireView().findViewById<MaterialButton>(R.id.g2).text = "Lanjutkan"
                }
            }
        })

        // The tab configuration callback is empty, so the tabs get no text or icon of their own.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.R4), requireView().findViewById<ViewPager2>(R.id.V5)) { _, _ ->
        }.a()

        requireView().findViewById<MaterialButton>(R.id.g2).setOnClickListener {
            // Go to the next page, or hand off to the delegate on the last one
            if (requireView().findViewById<ViewPager2>(R.id.V5).currentItem != 3) {
                // Example: from page 1 this smooth-scrolls to page 2; the fixed 3 above matches
                // the last index of the four-image adapter.
                requireView().findViewById<ViewPager2>(R.id.V5).setCurrentItem(requireView().findViewById<ViewPager2>(R.id.V5).currentItem + 1, true)
            } else {
                delegate?.onNextClick()
            }
        }

        // Screen view log
        AppLogger.logScreen("OnBoarding Notification Page")
    }

    /**
     * Must be called before the user reaches the last page, or the final click has no effect.
     */
    fun setDelegate(delegate: OnboardingDelegate) {
        this.delegate = delegate
    }
}
