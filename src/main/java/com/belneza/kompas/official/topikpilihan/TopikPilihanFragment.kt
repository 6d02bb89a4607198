/*
 * Lists content in a RecyclerView with swipe-to-refresh and a view-model-driven sort order. For
 * users who are not subscribed and have ads allowed, it also builds ad pages. In onCreate, each ad
 * unit gets a vertical LinearLayout holding an AdManagerAdView tagged "ads"; these layouts are
 * stored in viewModel.pages, and the first one starts loading. onViewCreated attaches the adapter,
 * the refresh action, a menu provider and observers of the view model's pages and ads LiveData.
 * The last three methods navigate to detail, a dialog or subscription screens, and they log rather
 * than propagate navigation exceptions.
 */
package com.belneza.kompas.official.topikpilihan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import unnamed.FragmentAction
import unnamed.AnalyticsLogger
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.AdViewLoader
import unnamed.CollectionsExt
import unnamed.DetailAction
import unnamed.ErrorReporter
import unnamed.FragmentMenuProvider
import unnamed.LazyFactory
import unnamed.LazyProvider
import unnamed.LifecycleState
import unnamed.ListAdListener
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.ObserverAdapter
import unnamed.SubscriptionPackageArgs
import unnamed.TextMatcher
import unnamed.TopikPilihanBinding
import unnamed.TopikPilihanListener
import unnamed.TopikPilihanViewModel
import unnamed.ViewLookup
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider
import unnamed.kz3

class TopikPilihanFragment : Fragment() {

    lateinit var binding: TopikPilihanBinding
    /**
     * Values are created lazily, each from a LazyProvider with an index; sortTypeValue feeds
     * applySortType, and the adapter value is attached to the RecyclerView.
     */
    val sortTypeValue = LazyFactory.create(LazyProvider(this, 0))
    val sortLabel = LazyFactory.create(LazyProvider(this, 1))
    val sortOrder = LazyFactory.create(LazyProvider(this, 2))
    val adapter = LazyFactory.create(LazyProvider(this, 3))
    /**
     * The view model is resolved on the first read of the viewModel getter, which onCreate
     * triggers.
     */
    val viewModelLazy = LazyFactory.createWithMode(kz3.NONE, ViewModelFactory(17, this, ViewModelOwnerProvider(this, 11)))
    /**
     * Each entry yields one ad page in onCreate, so two entries give pages at positions 0 and 1.
     */
    val adUnitIds = CollectionsExt.toList(arrayOf(
            "/31800665/KOMPAS.COM_Mobile_Apps_Android/Zone_Middle/index/",
            "/31800665/KOMPAS.COM_Mobile_Apps_Android/Zone_middle_2/index/"
        ))

    val viewModel: TopikPilihanViewModel
        get() = viewModelLazy.value

    /**
     * The !! throws if sortTypeValue is null, whereas onCreate falls back to 0.
     */
    fun changeSortType(sortType: String) {
        viewModel.sortType = sortType
        viewModel.applySortType(sortTypeValue.value!!)
    }

    fun loadRecylerViewAds(position: Int) {
        // Out-of-range positions are ignored; with two ad pages, a call with position 2 returns
        // immediately.
        if (position >= viewModel.pages.size) return
        // Every entry in pages must be a ViewGroup containing a view tagged "ads", as the ones
        // built in onCreate do.
        val layout = viewModel.pages[position] as ViewGroup
        val adView = layout.findViewWithTag<AdManagerAdView>("ads")
        val zoneName =
            when {
                // Checks run in order, so a match on "Zone_1" wins over "Zone_middle_2", and
                // anything unmatched is labelled "MIDDLE".
                TextMatcher.contains(adView, "Zone_1", false) -> "TOP"
                TextMatcher.contains(adView, "Zone_middle_2", false) -> "MIDDLE 2"
                else -> "MIDDLE"
            }
        // The listener gets the layout, the fragment and the position, so it can act on this page
        // when the ad loads or fails.
        adView.adListener = ListAdListener(adView, zoneName, layout, this, position)
        AdViewLoader.load(adView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ad pages are built only when both conditions hold; otherwise pages is left unchanged.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            // Clearing first keeps a recreated fragment from appending duplicate pages to the same
            // view model.
            viewModel.pages.clear()
            for (adUnit in adUnitIds) {
                val layout =
                    LinearLayout(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.VERTICAL
                    }
                val adView =
                    AdManagerAdView(requireContext()).apply {
                        tag = "ads"
                        adUnitId = adUnit
                        // Allows the standard medium rectangle (300x250) and a 300x600 size.
                        setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize(300, 600))
                    }
                layout.addView(adView)
                viewModel.pages.add(layout)
            }
            // Only the first page loads here; any other position has to be requested through
            // loadRecylerViewAds.
            loadRecylerViewAds(0)
        }

        // Uses sort value 0 when sortTypeValue is null.
        viewModel.applySortType(sortTypeValue.value ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_topikpilihan, container, false)
        // Missing views are reported and cause a null return, which means onViewCreated is not
        // called.
        val topikPilihanRV = ViewLookup.findChildView(R.id.topikPilihanRV, rootView) as RecyclerView?
        if (topikPilihanRV == null) {
            ErrorReporter.report(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.topikPilihanRV)
            )
            return null
        }
        val topikPilihanSwipeRefreshLayout =
            ViewLookup.findChildView(R.id.topikPilihanSwipeRefreshLayout, rootView) as SwipeRefreshLayout?
        if (topikPilihanSwipeRefreshLayout == null) {
            ErrorReporter.report(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.topikPilihanSwipeRefreshLayout)
            )
            return null
        }
        // set up binding
        binding = TopikPilihanBinding(
            rootView as RelativeLayout,
            topikPilihanRV,
            topikPilihanSwipeRefreshLayout
        )
        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Because the provider is tied to viewLifecycleOwner with RESUMED, its menu shows only
        // while the view is resumed and is removed when the view is destroyed.
        requireActivity()
            .addMenuProvider(
                FragmentMenuProvider(this, 8),
                viewLifecycleOwner,
                LifecycleState.RESUMED,
            )
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The qualifier is needed because, inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@TopikPilihanFragment.adapter.value
        }
        // The refresh action is created with this fragment and the index 29.
        binding.swipeRefreshLayout.setOnRefreshListener(FragmentAction(this, 29))
        // Both observers stop automatically when the view is destroyed, because they are bound to
        // viewLifecycleOwner.
        viewModel.pagesLiveData.observe(viewLifecycleOwner, ObserverAdapter(TopikPilihanListener(this, 0), 17))
        viewModel.adsLiveData.observe(viewLifecycleOwner, ObserverAdapter(TopikPilihanListener(this, 1), 17))
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity is not MainActivity.
        MainActivity.setAppBarState((requireActivity() as MainActivity), binding.recyclerView.id, 6)
    }

    fun openDetail(titleId: String) {
        // Navigation failures are caught and tracked, so the fragment stays on screen instead of
        // crashing.
        try {
            NavigationHelper.findNavController(this).navigate(DetailAction(titleId, " "))
        } catch (e: Exception) {
            AppLogger.helper.trackException()
        }
    }

    fun openDialog(narrowType: String, narrowTypeId: String, topicTypeId: String, categories: Long, editorialTypeId: String, tags: String) {
        // Logging happens before navigation, so the event is recorded even if navigating fails.
        AnalyticsLogger.logDialog(narrowType, narrowTypeId, topicTypeId, editorialTypeId, tags)
        try {
            NavigationHelper.findNavController(this)
                .navigate(
                    NavigateToArticleDialogArgs(
                        false,
                        narrowType,
                        narrowTypeId,
                        topicTypeId,
                        categories,
                        editorialTypeId,
                        tags,
                    )
                )
        } catch (e: Exception) {
            AppLogger.helper.logError()
        }
    }

    fun openSubscription() {
        try {
            // The source label passed here is "channel_article_list", and any navigation exception
            // is logged.
            NavigationHelper.findNavController(this).navigate(SubscriptionPackageArgs("channel_article_list", ""))
        } catch (e: Exception) {
            AppLogger.helper.logError()
        }
    }
}
