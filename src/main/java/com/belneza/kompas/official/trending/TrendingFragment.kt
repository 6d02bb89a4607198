/*
 * Shows a vertically scrolling list of trending articles in a swipe-to-refresh layout and, for
 * users who are not subscribed and allow ads, places ad banners that the view model holds in its
 * dfpAdList. Data and loading state come from TrendingViewModel as observed LiveData; the adapter
 * calls back into openArticle, openDialog, openSubscription and loadRecyclerViewAds. Ad containers
 * are built once in onCreate, filled one at a time through a chain of ad listener callbacks, and
 * destroyed in onDestroy. Navigation out of the screen goes through NavigationHelper, and every
 * navigation failure is caught and logged rather than thrown.
 */
package com.belneza.kompas.official.trending

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdRequester
import unnamed.AppPreferences
import unnamed.Analytics
import unnamed.DetailAction
import unnamed.ErrorLogger
import unnamed.ErrorReporter
import unnamed.NamedAdListener
import unnamed.NavigationHelper
import unnamed.SubscriptionPackageArgs
import com.belneza.kompas.official.databinding.FragmentTrendingBinding
import unnamed.ViewFinder
import unnamed.inflateLayout
import unnamed.logArticle
import unnamed.setSwipeRefreshing

class TrendingFragment : Fragment() {

    private lateinit var trendingViewBind: FragmentTrendingBinding
    val viewModel: com.belneza.kompas.official.trending.TrendingViewModel by viewModel()
    private val trendingAdapter by lazy { com.belneza.kompas.official.trending.TrendingAdapter(this) }
    private var logEvent: Analytics = Analytics

    private val dfpAdUnitIdList = listOf(
        "/YOUR_NETWORK_CODE/KABARKU_Mobile_Apps_Android/Zone_1_trend/",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty check means containers are built only when the view model's list holds none,
        // so a second set is never appended on top of existing ones.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds && viewModel.dfpAdList.isEmpty()) {
            addInitialRecyclerViewAds()
        }
        viewModel.update()
    }

    override fun onDestroy() {
        // Ad views hold this activity's context, so they are destroyed and dropped with the fragment.
        viewModel.dfpAdList.forEach { (it as ViewGroup).findViewWithTag<AdManagerAdView>("ads")?.destroy() }
        viewModel.dfpAdList.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.fragment_trending,
            container,
            false
        )
        // The same id variable is reassigned before each lookup, so the error report below names
        // whichever required view was actually missing.
        var id: Int = R.id.trendingRecyclerView
        val trendingRecyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
        if (trendingRecyclerView != null) {
            id = R.id.trendingRootSwipeRefreshLayout
            val trendingRootSwipeRefreshLayout =
                ViewFinder.findChildViewById(id, view) as SwipeRefreshLayout?
            if (trendingRootSwipeRefreshLayout != null) {
                trendingViewBind = FragmentTrendingBinding(
                    view as LinearLayout,
                    trendingRecyclerView,
                    trendingRootSwipeRefreshLayout
                )
                return view
            }
        }
        // Reached when either lookup returns null; the fragment then has no view and the binding
        // is never set.
        ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(id)}")
        return null
    }

    override fun onResume() {
        super.onResume()
        // If refreshDataAfterLogin is null, contains yields null, the comparison is false and no
        // refresh happens. Otherwise the marker is appended so the data reloads once per marker
        // reset, not on every resume.
        if (AppPreferences.refreshDataAfterLogin?.contains("trending_refreshed") == false) {
            viewModel.update()
            AppPreferences.refreshDataAfterLogin = AppPreferences.refreshDataAfterLogin + "trending_refreshed , "
        }
        logEvent.logScreenView(
            screenClass = "view_terpopuler",
            jixieId = "terpopuler",
            subscription = "terpopuler",
            screenName = "Indeks Berita Terpopuler - Kabarku.example",
        )
        (requireActivity() as MainActivity).setAppBarState(trendingViewBind.trendingRecyclerView.id, 6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenuProvider()
        trendingViewBind.trendingRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TrendingFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = trendingAdapter
        }
        // A pull to refresh reloads the data and restarts the ad chain from the first container,
        // which requests every ad again in order.
        trendingViewBind.trendingRootSwipeRefreshLayout.setOnRefreshListener {
            viewModel.update()
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                loadRecyclerViewAds(0)
            }
        }
        // loadMore is posted so the adapter's data is not changed while the RecyclerView is still
        // inside the layout or binding pass that reported the end.
        trendingAdapter.onReachEnd = {
            trendingViewBind.trendingRecyclerView.post {
                viewModel.loadMore()
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            it.setSwipeRefreshing(trendingViewBind.trendingRootSwipeRefreshLayout)
        }
        viewModel.dataState.observe(viewLifecycleOwner) {
            trendingAdapter.update(it)
        }
    }
    
    private fun addMenuProvider() {
        // Bound to the view lifecycle at RESUMED, so the provider is removed when the view is
        // paused or destroyed and is not added twice across view recreations. It adds no items; it
        // only resets the toolbar, and returning false leaves item clicks to other handlers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                (activity as MainActivity).updateToolbar("", false, false)
            }

            override fun onPrepareMenu(menu: Menu) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
            
            override fun onMenuClosed(menu: Menu) {
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * A destination of "webview" opens the data in the web view route with an empty second
     * argument; any other value opens the article detail screen tagged with "trending".
     */
    fun openArticle(data: String, destination: String) {
        if (destination == "webview") {
            try {
                val action = com.belneza.kompas.official.trending.TrendingFragmentDirections.navigateToWebView(data, "")
                NavigationHelper.findNavController(this).navigate(action)
            } catch (e: Exception) {
                ErrorLogger.logError()
            }
        } else {
            try {
                NavigationHelper.findNavController(this).navigate(DetailAction(data, "trending"))
            } catch (e: Exception) {
                ErrorLogger.logError()
            }
        }
    }

    /**
     * The article is logged before navigating, so the log entry is written even when the dialog
     * navigation fails.
     */
    fun openDialog(guid: String, channel: String, title: String, date: Long, thumbnail: String, link: String) {
        logArticle(guid, channel, title, thumbnail, link)
        try {
            val action =
                com.belneza.kompas.official.trending.TrendingFragmentDirections.navigateToArticleDialog(false, guid, channel, title, date, thumbnail, link)
            NavigationHelper.findNavController(this).navigate(action)
        } catch (e: Exception) {
            ErrorLogger.logError()
        }
    }

    /**
     * Each ad unit gets a vertical container holding only the ad view at first; later children
     * such as the gate view and prompt are added around it by the load listener. The ad is found
     * again later through its "ads" tag.
     */
    private fun addInitialRecyclerViewAds() {
        dfpAdUnitIdList.forEach {
            val adContainer = LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
            }
            val adContent = AdManagerAdView(requireContext()).apply {
                tag = "ads"
                adUnitId = it
                // Sizes follow the unit id: Zone_1 allows a 320x50 or 320x100 banner, Zone_2 a
                // 300x250 rectangle, anything else 300x250 or 300x600.
                if (adUnitId.contains("Zone_1")) {
                    setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                } else if (adUnitId.contains("Zone_2")) {
                    setAdSizes(AdSize.MEDIUM_RECTANGLE)
                } else {
                    setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize(300, 600))
                }
            }
            adContainer.addView(adContent)
            viewModel.dfpAdList.add(adContainer)
        }
        loadRecyclerViewAds(0)
    }

    /**
     * Loads the ad at this index and, from either its loaded or failed callback, moves to the next
     * index, so requests run one after another and stop once the index reaches the list size. With
     * the single unit listed above, only index 0 is requested.
     */
    fun loadRecyclerViewAds(position: Int) {
        if (position >= viewModel.dfpAdList.size) return
        val adContainer = viewModel.dfpAdList[position] as ViewGroup
        val adContent = adContainer.findViewWithTag<AdManagerAdView>("ads")
        // The position label comes from the unit id and decides the layout below; a TOP ad never
        // gets a gate view or subscription prompt.
        val adPosition = if (adContent.adUnitId.contains("Zone_1")) {
            "TOP"
        } else if (adContent.adUnitId.contains("Zone_2")) {
            "MIDDLE 2"
        } else {
            "MIDDLE"
        }
        adContent.adListener = object : NamedAdListener("List Trending", adContent, adPosition) {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (adPosition != "TOP") {
                    val adSize = adContent.adSize
                    // Tall ads get a gate view above and a subscription prompt below
                    if (adSize.height >= 250) {
                        // One child means only the ad: it becomes gate view, ad, prompt (three
                        // children). Two children means an earlier short ad already added the
                        // prompt, so only the gate view is inserted at index 0.
                        if (adContainer.childCount == 1) {
                            val adGateView = inflateLayout(requireContext(), R.layout.ad_gate_top, adContainer)
                            adContainer.addView(adGateView, 0)
                            val textView = inflateLayout(requireContext(), R.layout.ad_gate_bottom, adContainer) as TextView
                            val spn = SpannableStringBuilder().apply {
                                append("Baca berita tanpa iklan. Gabung Kabarku.example+")
                                setSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        openSubscription()
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = false
                                    }
                                }, 25, length, 0)
                                setSpan(ForegroundColorSpan(requireContext().getColor(R.color.com_facebook_blue)), 25, length, 0)
                            }
                            // LinkMovementMethod is what makes the ClickableSpan receive taps.
                            textView.movementMethod = LinkMovementMethod.getInstance()
                            textView.setText(spn, TextView.BufferType.SPANNABLE)
                            textView.gravity = Gravity.CENTER
                            adContainer.addView(textView)
                        } else if (adContainer.childCount == 2) {
                            val adGateView = inflateLayout(requireContext(), R.layout.ad_gate_top, adContainer)
                            adContainer.addView(adGateView, 0)
                        }
                    } else {
                        // A short ad keeps the prompt but not the gate view: with three children
                        // the gate at index 0 is removed, leaving ad and prompt; with only the ad,
                        // the prompt is appended.
                        if (adContainer.childCount == 3) {
                            adContainer.removeViewAt(0)
                        } else if (adContainer.childCount == 1) {
                            val textView = inflateLayout(requireContext(), R.layout.ad_gate_bottom, adContainer) as TextView
                            val spn = SpannableStringBuilder().apply {
                                append("Baca berita tanpa iklan. Gabung Kabarku.example+")
                                setSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        openSubscription()
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = false
                                    }
                                }, 25, length, 0)
                                setSpan(ForegroundColorSpan(requireContext().getColor(R.color.com_facebook_blue)), 25, length, 0)
                            }
                            textView.movementMethod = LinkMovementMethod.getInstance()
                            textView.setText(spn, TextView.BufferType.SPANNABLE)
                            textView.gravity = Gravity.CENTER
                            adContainer.addView(textView)
                        }
                    }
                }
                loadRecyclerViewAds(position + 1)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                if (adPosition != "TOP") {
                    // On failure the extras are stripped back to the bare ad view. Index 2 is
                    // removed before index 0 because removing 0 first would shift the prompt to
                    // index 1 and leave it in place.
                    if (adContainer.childCount == 3) {
                        adContainer.removeViewAt(2)
                        adContainer.removeViewAt(0)
                    } else if (adContainer.childCount == 2) {
                        adContainer.removeViewAt(1)
                    }
                }
                loadRecyclerViewAds(position + 1)
            }
        }
        AdRequester.request(adContent)
    }

    /**
     * Opens the subscription screen with "trending" as its first argument.
     */
    fun openSubscription() {
        try {
            val action =
                SubscriptionPackageArgs(
                    "trending",
                    ""
                )
            NavigationHelper.findNavController(this@TrendingFragment)
                .navigate(action)
        } catch (e: Exception) {
            ErrorLogger.logError()
        }
    }
}
