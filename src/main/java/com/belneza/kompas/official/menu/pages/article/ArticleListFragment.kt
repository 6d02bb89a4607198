/*
 * Shows a paginated article list for the channel given in the fragment arguments, and mixes in a
 * chain of Ad Manager banners that the view model keeps. The channel text picks which of three
 * view-model loaders fills the list. onCreate waits briefly for the shared ads configuration,
 * builds the banner containers when none exist and ads are allowed, and then starts the first
 * article load. onViewCreated connects the adapter, pull-to-refresh, end-of-list paging and the
 * view-model observers. Banners load one at a time, and each result adds or removes gate views
 * around its banner. An activity-scoped paywall flow decides whether opening a detail goes to the
 * article or to the content paywall.
 */
package com.belneza.kompas.official.menu.pages.article

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit
import unnamed.AnalyticsLogger
import unnamed.AnimationOptions
import com.belneza.kompas.official.databinding.ArticleTagBinding
import unnamed.DetailAction
import unnamed.Logger2
import unnamed.SubscriptionPackageArgs
import unnamed.TerpopulerStore
import unnamed.NamedAdListener
import unnamed.AppPreferences
import unnamed.inflateLayout
import unnamed.formatChannelName

class ArticleListFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws; onResume and
     * onViewCreated run after that point.
     */
    private lateinit var fragmentMenuListBinding: ArticleTagBinding

    /**
     * The channel text picks the loader branch, the ad targeting value, the toolbar title and the
     * "origin" passed to the detail screen.
     */
    private val channel by lazy { arguments?.getString("channel") }
    private val filter by lazy { arguments?.getString("filter") }
    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only when there are no arguments;
     * later uses fall back to 0 with ?: 0.
     */
    private val paywallID by lazy { arguments?.getInt("paywall_id") }
    /**
     * The view model is created with the channel as its Koin parameter, so each channel gets its
     * own loader state.
     */
    val viewModel: ArticleListViewModel by viewModel { parametersOf(channel) }
    private val sharedViewModel: TerpopulerStore by activityViewModel()

    /**
     * Needs a non-null channel; the lazy delegate first runs in onViewCreated, and it throws there
     * if the argument is absent.
     */
    private val menuListAdapter by lazy { ArticleListAdapter(this, channel!!) }

    /**
     * The lower bound is a fixed epoch-millisecond instant and the upper bound is the current day;
     * allOf only accepts days that pass both checks.
     */
    private val dateValidatorMin: CalendarConstraints.DateValidator = DateValidatorPointForward.from(1514764800000L)
    private val dateValidatorMax: CalendarConstraints.DateValidator = DateValidatorPointBackward.now()
    private val compositeDateValidator: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(
        listOf(dateValidatorMin, dateValidatorMax)
    )
    /**
     * Built once per fragment instance and reused on every showCalendar call, which is why
     * showCalendar checks isAdded before showing it.
     */
    private val datePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(CalendarConstraints.Builder().setValidator(compositeDateValidator).build())
        .setTheme(R.style.MaterialCalendarTheme)
        .build()

    /**
     * Makes sure the postponed enter transition is started only on the first data delivery for
     * this instance.
     */
    private var transitionPostponed = true
    /**
     * Recomputed on each paywall emission in onViewCreated and read by navigateTo when it handles
     * "detail".
     */
    var isUserLegitimate = false
    /**
     * Only set after the ads configuration wait in onCreate; it decides between an inline adaptive
     * size and fixed sizes for banners other than the first zone.
     */
    private var isAdsTowerAllowed = false

    /**
     * The list order is the slot order in googleBannerAdList and the order in which the banner
     * chain loads.
     */
    private val dfpAdUnitIdList = listOf(
        "/NETWORK_CODE/WARTA.EXAMPLE_Mobile_Apps_Android/Zone_1/",
        "/NETWORK_CODE/WARTA.EXAMPLE_Mobile_Apps_Android/Zone_Middle/index/",
        "/NETWORK_CODE/WARTA.EXAMPLE_Mobile_Apps_Android/Zone_middle_2/index/",
        "/NETWORK_CODE/WARTA.EXAMPLE_Mobile_Apps_Android/Zone_2/index/",
        "/NETWORK_CODE/WARTA.EXAMPLE_Mobile_Apps_Android/Zone_middle_3/index/",
        "/NETWORK_CODE/WARTA.EXAMPLE_Mobile_Apps_Android/Zone_Infinity/Home/"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ad building waits for the configuration, so the article load below can start up to two
        // seconds late when no configuration arrives.
        lifecycleScope.launch {
            // Wait at most two seconds for the ads configuration
            val config: AdsConfigurationResponse? = withTimeoutOrNull(2000L) {
                sharedViewModel.adsConfiguration.filterNotNull().first()
            }
            // Both a timeout (null) and a missing flag count as not allowed.
            isAdsTowerAllowed = config?.isTowerAllowed == true
            try {
                // The ad views are kept in the view model but destroyed and dropped in onDestroy,
                // so a fragment created again, as after a configuration change, builds a new set
                // on its own context.
                if (viewModel.googleBannerAdList.isEmpty() && !AppPreferences.isSubscribed && AppPreferences.allowAds) {
                    addInitialRecyclerViewAds()
                }
            } catch (e: Exception) {
                // A failure while building ads is only logged, and the article load below still
                // runs.
                Logger2.logException()
            }
            when {
                // The "lestari-" prefix is removed before the call, so "lestari-abc" loads "abc".
                channel?.contains("lestari", ignoreCase = false) == true -> {
                    viewModel.getArticleListLestari(channel?.replace(
                        "lestari-",
                        ""
                    ).toString())
                }
                channel?.contains("konten premium", ignoreCase = false) == true -> {
                    viewModel.getKompasOneArticles(filter ?: "")
                }
                else -> {
                    viewModel.getArticleListByDate()
                }
            }
        }
    }

    override fun onDestroy() {
        // Each container holds its banner under the "ads" tag, so the lookup finds it next to any
        // gate views that were added.
        viewModel.googleBannerAdList.forEach { it.findViewWithTag<AdManagerAdView>("ads")?.destroy() }
        viewModel.googleBannerAdList.clear()
        super.onDestroy()
    }

    /**
     * Wraps each banner in a vertical LinearLayout so gate views can be placed above and below it
     * later.
     */
    private fun addInitialRecyclerViewAds() {
        dfpAdUnitIdList.forEach {
            val linearLayout =
                LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                }
            val bannerAdView = AdManagerAdView(requireContext()).apply {
                tag = "ads"
                adUnitId = it
            }
            // Only the first-zone unit keeps the small fixed sizes, whatever the tower setting is.
            if (bannerAdView.adUnitId.contains("Zone_1", ignoreCase = false)) {
                bannerAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
            } else {
                if (isAdsTowerAllowed) bannerAdView.setAdSizes(getInlineAdaptiveAdSize()) else bannerAdView.setAdSizes(
                    AdSize.BANNER,
                    AdSize.LARGE_BANNER,
                    AdSize.MEDIUM_RECTANGLE
                )
            }
            linearLayout.addView(bannerAdView)
            viewModel.googleBannerAdList.add(linearLayout)
        }
        // Starts the sequential chain; each listener callback requests the next position.
        loadRecylerViewAds(0)
    }

    /**
     * Converts the screen width to dp, e.g. 1080 px at density 2.625 gives 411 dp, and asks for an
     * adaptive banner of that width in the current orientation.
     */
    private fun getInlineAdaptiveAdSize(): AdSize {
        val display = activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics().also { display?.getMetrics(it) }
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(requireContext(), adWidth)
    }

    fun loadRecylerViewAds(position: Int) {
        // Ends the chain once every slot has had a load attempt.
        if (position >= viewModel.googleBannerAdList.size) return
        val linearLayout = viewModel.googleBannerAdList.get(position) as ViewGroup
        val bannerAdView = (linearLayout).findViewWithTag<AdManagerAdView>("ads")
        // Matching is case-sensitive for Zone_1 and Zone_2 and case-insensitive for the middle
        // zones; "Zone_Middle/index/" and "Zone_Infinity/Home/" both fall through to "MIDDLE".
        val zoneType: String =
            if (bannerAdView.adUnitId.contains("Zone_1", ignoreCase = false)) {
                "TOP"
            } else if (bannerAdView.adUnitId.contains("zone_middle_2", ignoreCase = true)) {
                "MIDDLE 2"
            } else if (bannerAdView.adUnitId.contains("zone_middle_3", ignoreCase = true)) {
                "MIDDLE 3"
            } else if (bannerAdView.adUnitId.contains("Zone_2", ignoreCase = false)) {
                "ZONE 2"
            } else {
                "MIDDLE"
            }
        val sourcePage = "List $channel"
        // The anonymous listener captures position and linearLayout, so each callback edits only
        // its own container and moves on to the next slot.
        bannerAdView.adListener = object : NamedAdListener(sourcePage, bannerAdView, zoneType) {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The top zone never gets gate views; the container of any other zone holds 1, 2
                // or 3 children depending on earlier results.
                if (zoneType != "TOP") {
                    // A tall ad (height of 250 or more, as with a medium rectangle) gets both a
                    // top gate and the bottom subscribe text.
                    if (bannerAdView.adSize!!.height >= 250) {
                        when (linearLayout.childCount) {
                            // A single child is just the banner, so both gates are added: the top
                            // at index 0 and the text at the end, giving 3 children.
                            1 -> {
                                linearLayout.addView(inflateLayout(linearLayout.context,
                                    R.layout.ad_gate_top,
                                    linearLayout), 0)
                                (inflateLayout(linearLayout.context,
                                    R.layout.ad_gate_bottom,
                                    linearLayout) as TextView).apply {
                                    // The 25-character first sentence plus its space come before
                                    // index 25, so the clickable, coloured span covers only the
                                    // part after it.
                                    val span = SpannableStringBuilder("Baca berita tanpa iklan. Gabung Warta.example+")
                                    span.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            openSubscription()
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            // Keeps the link colour but drops the default
                                            // underline that ClickableSpan draws.
                                            ds.isUnderlineText = false
                                        }
                                    }, 25, span.length, 0)
                                    span.setSpan(ForegroundColorSpan(linearLayout.context.getColor(R.color.com_facebook_blue)),
                                        25,
                                        span.length,
                                        0)
                                    // Without LinkMovementMethod the TextView would not pass taps
                                    // to the ClickableSpan.
                                    movementMethod = LinkMovementMethod.getInstance()
                                    setText(span, TextView.BufferType.SPANNABLE)
                                    gravity = Gravity.CENTER
                                }.also {
                                    linearLayout.addView(it)
                                }
                            }
                            // Two children means a shorter ad left the banner and bottom text, so
                            // only the top gate is added to reach 3.
                            2 -> {
                                linearLayout.addView(inflateLayout(linearLayout.context,
                                    R.layout.ad_gate_top,
                                    linearLayout), 0)
                            }
                        }
                    } else {
                        when (linearLayout.childCount) {
                            // A short ad with only the banner gets just the bottom subscribe text,
                            // giving 2 children.
                            1 -> {
                                (inflateLayout(linearLayout.context,
                                    R.layout.ad_gate_bottom,
                                    linearLayout) as TextView).apply {
                                    val span = SpannableStringBuilder("Baca berita tanpa iklan. Gabung Warta.example+")
                                    span.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            openSubscription()
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            ds.isUnderlineText = false
                                        }
                                    }, 25, span.length, 0)
                                    span.setSpan(ForegroundColorSpan(linearLayout.context.getColor(R.color.com_facebook_blue)),
                                        25,
                                        span.length,
                                        0)
                                    movementMethod = LinkMovementMethod.getInstance()
                                    setText(span, TextView.BufferType.SPANNABLE)
                                    gravity = Gravity.CENTER
                                }.also {
                                    linearLayout.addView(it)
                                }
                            }
                            // A short ad replacing a tall one drops the top gate at index 0 and
                            // keeps the banner and bottom text.
                            3 -> {
                                linearLayout.removeViewAt(0)
                            }
                        }
                    }
                }
                // Called after any branch, including the top zone, so the chain always goes on.
                loadRecylerViewAds(position + 1)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                if (zoneType != "TOP") {
                    // A failure strips the gates and leaves only the banner, so a refresh starts
                    // again from one child.
                    when (linearLayout.childCount) {
                        2 -> {
                            linearLayout.removeViewAt(1)
                        }
                        3 -> {
                            // Index 2 is removed first so that index 0 still points at the top
                            // gate.
                            linearLayout.removeViewAt(2)
                            linearLayout.removeViewAt(0)
                        }
                    }
                }
                loadRecylerViewAds(position + 1)
            }
        }
        // Every request carries the channel as "ch_apps" targeting, or an empty value when there
        // is no channel.
        bannerAdView.loadAd(AdManagerAdRequest.Builder()
            .addCustomTargeting("ch_apps", channel ?: "")
            .build())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this flag onCreateOptionsMenu is not called, and the toolbar title would not be
        // set.
        setHasOptionsMenu(true)
        fragmentMenuListBinding = ArticleTagBinding.inflate(inflater, container, false)
        return fragmentMenuListBinding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setAppBarState(fragmentMenuListBinding.recyclerView.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transition starts on the first data delivery or after 150 ms, whichever comes first.
        postponeEnterTransition(150, TimeUnit.MILLISECONDS)

        with(fragmentMenuListBinding) {
            recyclerView.apply {
                adapter = menuListAdapter
                layoutManager = LinearLayoutManager(this@ArticleListFragment.context, LinearLayoutManager.VERTICAL, false)
            }

            swipeRefresh.apply {
                setOnRefreshListener {
                    loadInitialArticles()
                }
            }

            menuListAdapter.apply {
                setOnReachEnd {
                    // Posting moves the load out of the adapter callback and runs it after the
                    // current message on the view's queue.
                    postLoadMoreAction()
                }
            }

            with(viewModel) {
                // The loading flag is passed on to the swipe-refresh indicator through
                // bindRefreshState.
                loadingState.observe(viewLifecycleOwner) {
                    bindRefreshState(fragmentMenuListBinding, it)
                }
                dataState.observe(viewLifecycleOwner) {
                    onArticlesChanged(view, it)
                }
            }
        }

        datePicker.apply {
            addOnPositiveButtonClickListener {
                onDateSelected(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle; each emission resets the flag so that a
            // null or non-matching list denies access.
            sharedViewModel.paywallList.collect { response ->
                isUserLegitimate = false
                response?.let {
                    it.find { item -> item.paywallId == paywallID }?.let {
                        // Access is granted only when the paywall whose id matches the argument
                        // lists the active subscription's string form.
                        if (it.subscriptions.contains(AppPreferences.activeSubscription.toString())
                        ) {
                            isUserLegitimate = true
                        }
                    }
                }
            }
        }
    }

    private fun onArticlesChanged(parentView: View, articles: List<*>) {
        menuListAdapter.update(articles)
        // doOnPreDraw waits until the first rows are laid out before starting the transition, so
        // it opens on filled content.
        if (transitionPostponed) {
            (parentView.parent as? ViewGroup)?.doOnPreDraw {
                startPostponedEnterTransition()
            }
            transitionPostponed = false
        }
    }

    // PAGINATION
    private fun postLoadMoreAction() {
        fragmentMenuListBinding.recyclerView.post {
            loadMoreArticles()
        }
    }

    /**
     * Same branch test as the initial load, but the view model goes on from the state it already
     * keeps, so no channel argument is passed.
     */
    private fun loadMoreArticles() {
        when {
            channel?.contains("lestari", ignoreCase = false) == true -> {
                viewModel.loadMoreArticleListLestari()
            }
            channel?.contains("konten premium", ignoreCase = false) == true -> {
                viewModel.loadMoreKompasOneArticles()
            }
            else -> {
                viewModel.loadMoreArticleListByDate()
            }
        }
    }

    private fun loadInitialArticles() {
        when {
            channel?.contains("lestari", ignoreCase = false) == true -> {
                viewModel.getArticleListLestari(channel?.replace(
                    "lestari-",
                    ""
                ).toString())
            }
            channel?.contains("konten premium", ignoreCase = false) == true -> {
                viewModel.getKompasOneArticles(filter ?: "")
            }
            else -> {
                viewModel.getArticleListByDate()
            }
        }

        // Reloads the existing banner views from the first slot; when onCreate built no views, the
        // size check ends the chain at once.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) loadRecylerViewAds(0)
    }

    private fun bindRefreshState(parentView: ArticleTagBinding, isRefreshing: Boolean?) {
        AnalyticsLogger.bindRefreshing(isRefreshing, parentView.swipeRefresh)
    }

    /**
     * Routes by a destination key; unknown keys do nothing.
     */
    fun navigateTo(destination: String, param: Bundle) {
        when (destination) {
            "detail" -> {
                // Either failed check sends the user to the content paywall with a fresh Bundle,
                // so the caller's params are dropped.
                if (AppPreferences.isLoggedIn) {
                    if (isUserLegitimate) {
                        with(param) {
                            // The guid is set empty and the whole premium article list is passed
                            // along, with the channel as origin and the filter as the detail
                            // channel.
                            putString("guid", "")
                            putString("origin", channel)
                            putString("channel", filter)
                            putInt("paywall_id", paywallID ?: 0)
                            putParcelableArray("articles", viewModel.articlesKompasONE.toTypedArray())
                        }

                        try {
                            findNavController().navigate(R.id.detailFragment,
                                param,
                                AnimationOptions.of(3))
                        } catch (e: Exception) {
                            Logger2.logException()
                        }
                    } else {
                        navigateTo("content_paywall", Bundle())
                    }
                } else {
                    navigateTo("content_paywall", Bundle())
                }
            }
            "login" -> {
                // Tags the login screen with its source page so it can tell where the request came
                // from.
                param.putString("fromPage", "article_list")

                try {
                    findNavController().navigate(R.id.loginFragment,
                        param,
                        AnimationOptions.of(3))
                } catch (e: Exception) {
                    Logger2.logError()
                }
            }
            "content_paywall" -> {
                // The paywall dialog gets the same paywall id that decides access here.
                param.putInt("paywall_id", paywallID ?: 0)
                try {
                    findNavController().navigate(R.id.contentPaywallDialogFragment,
                        param,
                        AnimationOptions.of(3))
                } catch (e: Exception) {
                    Logger2.logError()
                }
            }
        }
    }

    // OPTION MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with((requireActivity() as MainActivity)) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.title = ""
        }

        // Every channel that contains "lestari" shows the single title "lestari"; other channels
        // keep their own text for formatChannelName.
        val mChannel = when {
            channel == null -> {
                channel
            }
            channel!!.contains("lestari", ignoreCase = false) -> {
                "lestari"
            }
            else -> {
                channel
            }
        }

        // An exact match is needed here, unlike the contains check used for loading, and the
        // filter is added to the title.
        if (channel == "konten premium") {
            (requireActivity() as MainActivity)
                .updateToolbar("konten premium $filter", true, false)
        } else {
            (requireActivity() as MainActivity)
                .updateToolbar(mChannel.toString().formatChannelName(), false, false)
        }
    }

    private fun onDateSelected(date: Long) {
        // The chosen date is stored in the view model before reloading, and the by-date loader is
        // used whatever the channel is.
        viewModel.dateLong = date
        viewModel.getArticleListByDate()
    }

    fun openSubscription() {
        try {
            // Navigation failures, for example when the fragment is no longer attached to a
            // NavController, are only logged.
            findNavController().navigate(SubscriptionPackageArgs("articlelist", ""))
        } catch (e: Exception) {
            Logger2.logError()
        }
    }

    fun openDetail(guid: String) {
        try {
            // An all-digit guid longer than nine characters is split into 4, 2, 2 and the
            // remaining digits, e.g. "1234567890" becomes ".xml.1234.56.78.90"; any other guid
            // passes through unchanged.
            val mGuid =
                if (guid.matches("[0-9]+".toRegex()) && guid.length > 9) {
                    val px = ".xml." + guid.substring(0, 4) +
                        "." + guid.substring(4, 6) +
                        "." + guid.substring(6, 8) +
                        "." + guid.substring(8, guid.length)
                    px
                } else {
                    guid
                }
            // The channel goes along with an "id-" prefix.
            findNavController().navigate(DetailAction(mGuid, "id-" + channel))
        } catch (e: Exception) {
            Logger2.logError()
        }
    }

    fun openDialog(
        guid: String,
        channel: String,
        title: String,
        date: Long,
        thumbnail: String,
        link: String,
    ) {
        // Tracking happens before navigation, so it is recorded even when the navigation below
        // fails.
        AnalyticsLogger.trackArticleDialog(
            guid,
            channel,
            title,
            thumbnail,
            link,
        )
        try {
            val action = ArticleListFragmentDirections.navigateToArticleDialog(
                true,
                guid,
                channel,
                title,
                date,
                thumbnail,
                link
            )
            findNavController().navigate(action)
        } catch (e: Exception) {
            Logger2.logError()
        }
    }

    fun showCalendar() {
        // Stops a second tap from showing the same dialog instance again while it is already
        // added.
        if (!datePicker.isAdded) {
            datePicker.show(
                this.parentFragmentManager, "DATE"
            )
        }
    }
}
