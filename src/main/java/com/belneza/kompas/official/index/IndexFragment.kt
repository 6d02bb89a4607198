/*
 * Shows the home news feed as a two-column grid with banner ad slots mixed in, and routes taps on
 * feed items and links to other screens. The view model holds the feed, the paywall list and the
 * ad containers, and the fragment observes its live data while a view exists and asks it to
 * refresh or load more pages. For unsubscribed users who allow ads, the banner containers are
 * built in onCreate. loadAdAt then requests them in list order, and each slot's success or failure
 * starts the next one. A billing client started in onAttach hands purchase updates to the
 * subscription listener; handleLink chooses a screen from substrings of a link, and navigateTo
 * chooses one from a destination name and an arguments bundle.
 */
package com.belneza.kompas.official.index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentIndexBinding
import com.belneza.kompas.official.webview.FullScreenWebview
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.bumptech.glide.Glide
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.prebid.mobile.BannerAdUnit
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import unnamed.AdRequestCallback
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.DateFormatUtils
import unnamed.DetailAction
import unnamed.ErrorLogger2
import unnamed.ErrorReporter
import unnamed.HeadlineSpanSizeLookup
import unnamed.IndexAdapter
import unnamed.IndexItemSpacingDecoration
import unnamed.IndexMenuProvider
import unnamed.IndexSubscriptionListener
import unnamed.IndexViewModel
import unnamed.NamedAdListener
import unnamed.TerpopulerStore
import unnamed.NavOptionsFactory
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.PaywallItem
import unnamed.ResultUtils
import unnamed.SpannableHelper
import unnamed.SubscriptionPackageArgs
import unnamed.TrackerHolder
import unnamed.Utils
import unnamed.WebViewAction

/**
 * Acts as the store's purchase listener itself, so the billing client built in onAttach reports
 * here and each update is handed on unchanged.
 */
internal class IndexFragment : Fragment(), PurchasesUpdatedListener {
    private lateinit var binding: FragmentIndexBinding
    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter instance is
     * attached to every new recycler view the fragment creates.
     */
    val adapter: IndexAdapter by lazy { IndexAdapter(this) }
    /**
     * Scoped to this fragment, so the feed and the ad containers it holds survive configuration
     * changes; the lazy does no locking, so it must be first touched from one thread at a time.
     */
    val viewModel: IndexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[IndexViewModel::class.java]
    }
    /**
     * Scoped to the activity and so shared with its other screens; it supplies the ads placeholder
     * image and serves as the adapter's view holder callback.
     */
    private val mainViewModel: TerpopulerStore by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[TerpopulerStore::class.java]
    }

    private val analytics = Analytics

    /**
     * Read only by populateAdViews: when true, every banner except the top one gets a single
     * adaptive size matching the display width.
     */
    internal var useAdaptiveSize = false
    internal var adLoader: AdLoader? = null
    /**
     * Held for the fragment's lifetime; its setup and disconnect callbacks do nothing, so nothing
     * here reacts to or retries after a lost connection.
     */
    private var billingConnection: BillingClient? = null

    private val spannableHelper = SpannableHelper()

    // Selectable dates run from 2018-01-01 up to today
    internal val dateValidator: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(
        listOf(
            DateValidatorPointForward.from(1514764800000L),
            DateValidatorPointBackward.now()
        )
    )

    /**
     * Built once when the fragment's fields are initialised and reused by every view it creates,
     * which is why onViewCreated resets its listeners.
     */
    val datePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(
            CalendarConstraints.Builder().setValidator(dateValidator).build()
        )
        .setTheme(R.style.MaterialCalendarTheme)
        .build()

    /**
     * The picker reports the chosen day as midnight UTC in milliseconds, so formatting in UTC
     * keeps the same calendar day, where a zone west of UTC would give the day before. ROOT locale
     * keeps the digits ASCII whatever the device language.
     */
    internal val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built in onAttach, before any view exists, so purchase updates can arrive whenever the
        // fragment is attached.
        val billingBuilder = BillingClient.newBuilder(requireContext())
        billingBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingBuilder.setListener(this)
        billingConnection = billingBuilder.build().also {
            // The connection is started without waiting for its result.
            it.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {}
                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    /**
     * One entry per banner slot, in the order the slots are built and loaded; the first,
     * containing Zone_1, is the top banner.
     */
    private val adUnitPaths = listOf(
        "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_1/index/",
        "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_Middle/index/",
        "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_middle_2/index/",
        "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_2/index/",
        "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_middle_3/index/",
        "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_Infinity/Home/",
    )

    companion object {
        // Takes the fragment as a parameter to reach its private fields. Every view is built with
        // requireContext(), so the fragment must be attached when this runs.
        fun populateAdViews(holder: IndexFragment) {
            // Each path becomes one vertical container appended to the view model's list, so
            // container i always holds the banner for path i.
            holder.adUnitPaths.forEach { it ->
                val adContainer = LinearLayout(holder.requireContext())
                adContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                adContainer.orientation = LinearLayout.VERTICAL

                // The tag lets loadAdAt and the lifecycle methods find the banner inside its
                // container without keeping a separate reference.
                var bannerAd = AdManagerAdView(holder.requireContext())
                bannerAd.tag = "gam_ad"
                bannerAd.adUnitId = it

                // Checked in order: a Zone_1 banner always gets the two fixed banner sizes, then
                // adaptive width applies if enabled, else three fixed sizes including the medium
                // rectangle.
                when {
                    bannerAd.adUnitId.contains("Zone_1") -> {
                        bannerAd.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                    }
                    holder.useAdaptiveSize -> {
                        val display = holder.activity?.windowManager?.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display?.getMetrics(outMetrics)

                        val density = outMetrics.density
                        var adWidthPixels = 0.0f
                        if (holder.useAdaptiveSize && adWidthPixels == 0.0f) {
                            adWidthPixels = outMetrics.widthPixels.toFloat()
                        }
                        // Pixels divided by density give the width in density-independent pixels
                        // that the adaptive size call takes; for example a 1080-pixel-wide display
                        // at density 3.0 gives 360.
                        val adWidth = (adWidthPixels / density).toInt()
                        bannerAd.setAdSizes(
                            AdSize.getCurrentOrientationBannerAdSizeWithWidth(
                                holder.requireContext(),
                                adWidth
                            )
                        )
                    }

                    else -> {
                        bannerAd.setAdSizes(
                            AdSize.BANNER,
                            AdSize.LARGE_BANNER,
                            AdSize.MEDIUM_RECTANGLE
                        )
                    }

                }

                // The top banner stands alone in its container. Every other slot gets four
                // children in this order: top gate, blank-response frame, banner, bottom gate.
                // onAdLoaded checks for that count.
                if (it.lowercase().contains(("zone_1"))) {
                    adContainer.addView(bannerAd)
                } else {
                    adContainer.addView(
                        DateFormatUtils.inflate(holder.requireContext(), R.layout.ad_gate_top, adContainer)
                    )

                    adContainer.addView(
                        DateFormatUtils.inflate(
                            holder.requireContext(),
                            R.layout.ad_blank_response,
                            adContainer
                        ) as FrameLayout
                    )

                    adContainer.addView(bannerAd)

                    val gateBottom = DateFormatUtils.inflate(
                        holder.requireContext(),
                        R.layout.ad_gate_bottom,
                        adContainer
                    ) as TextView

                    // The text carries clickable spans built from the subscription note and
                    // subscriptionNotes, and LinkMovementMethod is what lets taps on those spans
                    // register.
                    gateBottom.apply {
                        movementMethod = LinkMovementMethod.getInstance()

                        val spannableString = holder.spannableHelper.createClickableText(
                            holder,
                            holder.resources.getString(R.string.subscription_ads_note),
                            holder.subscriptionNotes
                        )

                        setText(spannableString, TextView.BufferType.SPANNABLE)
                        gravity = Gravity.CENTER
                    }

                    adContainer.addView(gateBottom)
                }

                // Stored in the view model rather than the fragment, so onResume, onPause and
                // onDestroy reach the same views.
                holder.viewModel.adContainers.add(adContainer)
            }

            // Only the first slot is requested here; each later slot is requested from the
            // previous slot's listener.
            holder.loadAdAt(0)
        }
    }

    /**
     * Requests the banner at index and sets a listener that moves on to index + 1 whether the ad
     * loads or fails. The chain ends once index reaches the list size, so an empty list requests
     * nothing.
     */
    fun loadAdAt(index: Int) {
        if (index >= viewModel.adContainers.size) {
            return
        }

        val adContainer = viewModel.adContainers[index] as ViewGroup
        val bannerAd = adContainer.findViewWithTag<AdManagerAdView>("gam_ad")
        // Zone_1 is matched case-sensitively here, the same way populateAdViews chose the top
        // banner's sizes.
        val isMainBanner = bannerAd.adUnitId.contains("Zone_1")

        // The tag names the slot for the listener and picks how the request is made. The middle-2
        // and middle-3 checks ignore case and run first; .../Zone_middle_2/index/ gives MIDDLE 2,
        // while .../Zone_Middle/index/ and .../Zone_Infinity/Home/ match none of the three checks
        // and fall to MIDDLE.
        val tag = when {
            isMainBanner -> "TOP"
            else -> when {
                bannerAd.adUnitId.contains("zone_middle_2", true) -> "MIDDLE 2"
                bannerAd.adUnitId.contains("zone_middle_3", true) -> "MIDDLE 3"
                bannerAd.adUnitId.contains("Zone_2", false) -> "ZONE 2"

                else -> "MIDDLE"
            }
        }

        // Each call replaces any earlier listener on this banner; index is captured so both
        // callbacks continue from this slot.
        bannerAd.adListener = object : NamedAdListener("List Home", bannerAd, tag) {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // The top banner's container holds only the banner view, so the placeholder lookup
                // is limited to the other slots.
                if (tag != "TOP") {
                    val image = adContainer.findViewById<ImageView>(R.id.adsPlaceholderImage)!!
                    // The placeholder shows when the ad view never got laid out; its image is the
                    // ads placeholder once that has arrived.
                    if (bannerAd.height == 0) {
                        val imageUrl = mainViewModel.adsPlaceholder.value?.adsPlaceholder
                        image.visibility = View.VISIBLE
                        if (!imageUrl.isNullOrBlank()) {
                            Glide.with(image).load(imageUrl).into(image)
                        }
                    } else {
                        image.visibility = View.GONE
                    }
                }
                // A failure still moves on, so one empty slot does not stop the slots after it.
                loadAdAt(index + 1)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if (tag != "TOP") {
                    // Four children means the gate layout was built, and the placeholder is hidden
                    // now that a real ad fills the slot.
                    if (adContainer.childCount == 4) {
                        adContainer.findViewById<ImageView>(R.id.adsPlaceholderImage)!!.visibility = View.GONE
                    }
                }
                // The container is marked loaded and item decorations are invalidated so offsets
                // are recomputed with that mark in place; requestLayout makes the banner measure
                // again at the size of the ad it received.
                adContainer.setTag(R.id.tag_ad_loaded, true)
                binding.indexRootRecyclerView.invalidateItemDecorations()
                bannerAd.requestLayout()
                loadAdAt(index + 1)
            }
        }

        // The four middle and zone-2 slots first fetch demand through a BannerAdUnit with their
        // own config name, and AdRequestCallback receives the banner and the request; TOP and any
        // other tag go straight to ErrorReporter.loadAd.
        when (tag) {
            "MIDDLE" -> {
                // Every one of these requests carries the same home targeting pair; only the
                // config name and the number passed to AdRequestCallback differ between slots.
                val adRequest = AdManagerAdRequest.Builder().addCustomTargeting("ch_apps", "home").build()

                val adUnit = BannerAdUnit("prebid-config-middle").apply {
                    b()
                }

                adUnit.fetchDemand(adRequest, AdRequestCallback(bannerAd, adRequest, 6))
            }
            "ZONE 2" -> {
                val adRequest = AdManagerAdRequest.Builder().addCustomTargeting("ch_apps", "home").build()

                val adUnit = BannerAdUnit("prebid-config-zone-2").apply {
                    b()
                }

                adUnit.fetchDemand(adRequest, AdRequestCallback(bannerAd, adRequest, 9))
            }
            "MIDDLE 2" -> {
                val adRequest = AdManagerAdRequest.Builder().addCustomTargeting("ch_apps", "home").build()

                val adUnit = BannerAdUnit("prebid-config-middle-2").apply {
                    b()
                }

                adUnit.fetchDemand(adRequest, AdRequestCallback(bannerAd, adRequest, 7))
            }
            "MIDDLE 3" -> {
                val adRequest = AdManagerAdRequest.Builder().addCustomTargeting("ch_apps", "home").build()

                val adUnit = BannerAdUnit("prebid-config-middle-3").apply {
                    b()
                }

                adUnit.fetchDemand(adRequest, AdRequestCallback(bannerAd, adRequest, 8))
            }

            else -> {
                ErrorReporter.loadAd(bannerAd)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This block runs in the fragment's scope and outlives the view. The one launched in
        // onViewCreated runs in the view's scope and is cancelled when the view is destroyed.
        // The banner containers are built once per fragment, before the first load takes its
        // slots from them.
        lifecycleScope.launch {
            // Subscribed users and users who disallowed ads get no containers, so loadAdAt and the
            // lifecycle loops have nothing to act on.
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds && viewModel.adContainers.isEmpty()) {
                populateAdViews(this@IndexFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_index, container, false)

        // binding is assigned here, so any use of it before onCreateView throws for an
        // uninitialised lateinit.
        return FragmentIndexBinding.bind(view).run {
            binding = this

            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, the menu shows only while the fragment is resumed and is
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(IndexMenuProvider(this, 0), viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Two spans per row; the lookup decides which items take both.
        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = HeadlineSpanSizeLookup(
                this@IndexFragment
            )
        }

        // The picked day, in this fragment's date format, is the key the view model loads.
        datePicker.clearOnPositiveButtonClickListeners()
        // Listeners are cleared first because the picker outlives each view; without that, every
        // recreated view would add another listener and one pick would start several loads.
        datePicker.addOnPositiveButtonClickListener { millis -> viewModel.loadByDate(dateFormat.format(millis)) }

        with(binding) {
            with(indexRootRecyclerView) {
                // The callback is set before the adapter is attached, so items bound on the first
                // layout already have it.
                this@IndexFragment.adapter.viewHolderCallback = mainViewModel
                adapter = this@IndexFragment.adapter
                this@with.layoutManager = layoutManager
                // A new decoration is added to each new recycler view; the previous one went away
                // with the old view.
                addItemDecoration(IndexItemSpacingDecoration().apply {
                    utils = Utils()
                })
            }

            with(indexRootSwipeRefreshLayout) {
                // The same listener class also receives the store's purchase updates in
                // onPurchasesUpdated.
                setOnRefreshListener(
                    IndexSubscriptionListener(this@IndexFragment)
                )
            }

            // The loading row coming into view asks for the next page, after the current frame.
            adapter.attachCallback = {
                indexRootRecyclerView.post { viewModel.loadMore() }
            }

            // Only the list half of the pair is used.
            viewModel.indexItems.observe(viewLifecycleOwner) { pair ->
                adapter.submitList(pair.first)
            }

            // Kept on the fragment so content_paywall taps in navigateTo can look up a paywall by
            // id.
            viewModel.paywallList.observe(viewLifecycleOwner) { paywallItems = it }

            // Only a true value shows the snackbar; false is ignored.
            viewModel.messages.observe(viewLifecycleOwner) { error ->
                if (error) {
                    Snackbar.make(root, R.string.errormessage_tryagain, Snackbar.LENGTH_SHORT).show()
                }
            }

            viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
                indexRootSwipeRefreshLayout.isRefreshing = loading
            }

            indexRefreshFAB.setOnClickListener {
                // The scroll is posted so it runs after the current frame.
                indexRootRecyclerView.post { layoutManager.scrollToPositionWithOffset(0, 0) }
                // Hidden at once, before the queued scroll runs.
                indexRefreshFAB.visibility = View.GONE
            }
        }

        // While the view is started, a feed that has not loaded yet (or whose last load failed)
        // is loaded again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Checking loadingState keeps a second refresh from starting while one is already
                // running.
                if (viewModel.indexItems.value == null && viewModel.loadingState.value != true) {
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onResume() {
        // Every stored banner is resumed before the superclass call; onPause pauses them the same
        // way.
        viewModel.adContainers.forEach {
            (it as ViewGroup).findViewWithTag<AdManagerAdView>("gam_ad").resume()
        }
        super.onResume()
        analytics.logScreenView("view_index", "navbar", "home", "Home")
        TrackerHolder.instance.track("page_view", JSONObject().apply {
            put("page_title", "home")
        })

        (requireActivity() as MainActivity).setAppBarState(binding.indexRootRecyclerView.id)

        (requireActivity() as MainActivity).updateToolbar("", true, true)

        // A one-time refresh keyed by a marker in the stored string: an empty string refreshes the
        // feed and becomes "index_refreshed ,", and later resumes skip it. A null value makes the
        // comparison null rather than false, so no refresh happens.
        if (AppPreferences.refreshedPages?.contains("index_refreshed") == false ) {
            viewModel.refresh()
            AppPreferences.refreshedPages = "${AppPreferences.refreshedPages}index_refreshed ,"
        }
        // postValue hands the value to the live data for delivery later, so observers see whether
        // saved interests exist after this method returns.
        viewModel.hasSavedInterests.apply {
            postValue(!(AppPreferences.savedInterests.isNullOrEmpty()))
        }
    }

    /**
     * Starts empty, so a content_paywall tap before the view model's list arrives finds no item
     * and does nothing.
     */
    internal var paywallItems: List<PaywallItem>? = listOf()

    /**
     * Passed to the clickable-text builder for the bottom gate of each ad slot.
     */
    private val subscriptionNotes = arrayListOf(
        "Gabung Kompas.com+"
    )

    override fun onPause() {
        // Pauses every stored banner before the superclass call, mirroring onResume.
        viewModel.adContainers.forEach {
            (it as ViewGroup).findViewWithTag<AdManagerAdView>("gam_ad").pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Banners are destroyed with the fragment rather than its view, because their containers
        // live in the view model; clearing the list lets onCreate build fresh ones for the next
        // instance.
        viewModel.adContainers.forEach {
            (it as ViewGroup).findViewWithTag<AdManagerAdView>("gam_ad").destroy()
        }
        viewModel.adContainers.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is told when only the view goes, while the feed itself stays.
        viewModel.onViewDestroyed()
    }

    /** Links each store purchase to the signed-in account. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) =
        IndexSubscriptionListener(this).onPurchasesUpdated(result, purchases)

    /**
     * Checks run top to bottom and the first matching substring wins, so a URL containing
     * subscription opens the package screen even if it also contains https; a link matching none
     * does nothing. Each branch catches navigation errors and logs them.
     */
    fun handleLink(origin: String, link: String) {
        when {
            link.contains("subscription") -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        SubscriptionPackageArgs(
                            "Home/Index",
                            link
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            link.contains("video/") -> {
                try {
                    // The last path segment becomes the tag: .../video/news gives news, and a
                    // trailing slash gives an empty tag.
                    val temp = link.split("/")
                    val arguments = Bundle().apply {
                        putInt("video_list_type", 1)
                        putString("tags", temp[temp.lastIndex])
                    }
                    NavigationHelper.findNavController(this).navigate(
                        R.id.videoListFragment,
                        arguments,
                        null
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            // Opens a fixed video list; nothing from the link is passed on.
            link.contains("beginu") -> {
                val arguments = Bundle().apply {
                    putString("id", "1855402")
                    putString("title", "Beginu")
                    putInt("video_list_type", 2)
                }
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.videoListFragment,
                        arguments,
                        null
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            link.contains("play_quiz") -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.navigateToKompasPlay,
                        Bundle().apply {
                            // The map lookup always yields true, so the next screen hides the
                            // navbar.
                            putBoolean(
                                "hideNavbar",
                                mapOf<String, Boolean>("hideNavbar" to true)["hideNavbar"] ?: true
                            )
                        },
                        null
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            link.contains("tag/") -> {
                try {
                    // As with video links, the last segment is the tag, and origin is passed
                    // through.
                    val temp = link.split("/")
                    NavigationHelper.findNavController(this).navigate(
                        IndexFragmentDirections.navigateToArticleTag(
                            temp[temp.lastIndex],
                            origin
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            link.contains("minat/") -> {
                try {
                    // The last segment and the one before it are passed on: .../minat/sports/12
                    // gives 12 and sports, while .../minat/sports gives sports and minat.
                    val temp = link.split("/")
                    NavigationHelper.findNavController(this).navigate(
                        IndexFragmentDirections.navigateToInterestArticleList(
                            temp[temp.lastIndex],
                            temp[temp.lastIndex - 1],
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            // Any remaining link with //, http or widget opens in the in-app web view; a doodle
            // origin or a widget link logs an event first, the doodle check taking precedence.
            link.contains("//") || link.contains("https") || link.contains("http") || link.contains(
                "widget"
            ) -> {
                try {
                    if (origin == "doodle") {
                        val param = Bundle()
                        param.putString("event_action", "open_doodle")
                        param.putString("area", "doodle")
                        param.putString("content_category", "video")
                        // With no signed-in user this records the text null, since toString on a
                        // null receiver gives "null".
                        param.putString(
                            "KGID",
                            AppPreferences.user?.userId.toString()
                        )
                        param.putString("JIXIEID", AppPreferences.jixieClientId.toString())
                        param.putString("Subscription", AppPreferences.isSubscribed.toString())

                        analytics.mFirebaseAnalytics.logEvent(
                            "doodle",
                            param
                        )
                    } else if (link.contains("widget")) {
                        val param = Bundle()
                        param.putString("event_action", "open_widget_banner")
                        param.putString("area", "widget_banner")
                        param.putString("content_category", link)
                        param.putString(
                            "KGID",
                            AppPreferences.user?.userId.toString()
                        )
                        param.putString("JIXIEID", AppPreferences.jixieClientId.toString())
                        param.putString("Subscription", AppPreferences.isSubscribed.toString())

                        analytics.mFirebaseAnalytics.logEvent(
                            "widget",
                            param
                        )
                    }
                    // Navigation runs for every link in this branch, logged or not, with an empty
                    // channel.
                    NavigationHelper.findNavController(this).navigate(
                        WebViewAction(
                            link,
                            ""
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
        }
    }

    /**
     * Picks a screen by destination name; an unknown name opens nothing but still reaches the
     * highlight tracking at the end. String arguments are read through toString, so a missing key
     * is passed on as the text null.
     */
    fun navigateTo(destination: String, args: Bundle) {
        // Only the dynamic_menu branch sets this.
        var path = ""
        when (destination) {
            "detail" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        DetailAction(
                            args.getString("guid").toString(),
                            args.getString("origin").toString()
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }

            "dialog" -> {
                try {
                    // Any exception from parsing the date is caught together with navigation
                    // errors and logged.
                    NavigationHelper.findNavController(this).navigate(
                        NavigateToArticleDialogArgs(
                            false,
                            args.getString("guid").toString(),
                            args.getString("channel").toString(),
                            args.getString("title").toString(),
                            ResultUtils.parseDate(args.getString("date").toString()).time,
                            args.getString("thumbnail").toString(),
                            args.getString("link").toString()
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
            "fullscreen_webview" -> {
                // Opens a separate activity rather than a nav destination; groupID is copied only
                // when present, so no default is written for a missing key.
                val activity: MainActivity = this.activity as MainActivity
                val intent = Intent(activity, FullScreenWebview::class.java)
                intent.putExtra("url", args.getString("url"))
                if(args.containsKey("groupID")) {
                    intent.putExtra("groupID", args.getInt("groupID"))
                }
                startActivity(intent)
            }
            "video" -> {
                // Videos are not opened from the index
            }
            "audio_playlist" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.audioPlaylistDetailFragment,
                        args,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.logger.log()
                }
            }
            "audio_index" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.audioIndexFragment,
                        args,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.logger.log()
                }
            }
            "audio_detail" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.audioDetailFragment,
                        args,
                        NavOptionsFactory.create(2)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.logger.log()
                }
            }
            "subscription" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        SubscriptionPackageArgs(
                            "Home/Index",
                            "subscription"
                        )
                    )
                } catch(e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.logger.log()
                }
            }
            "assistance_index" -> {
                // Copied to an array because the bundle stores parcelables as an array.
                val itemList = viewModel.livingAssistanceItems.toTypedArray()
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.navigateToLivingAssistanceIndex,
                        Bundle().apply {
                            putBoolean(
                                "hideNavbar",
                                mapOf<String, Boolean>("hideNavbar" to true)["hideNavbar"] ?: true
                            )
                            putParcelableArray("itemList", itemList)
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.logger.log()
                }
            }
            "interest" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.navigateToInterest,
                        Bundle().apply {
                            putBoolean(
                                "hideNavbar",
                                mapOf<String, Boolean>("hideNavbar" to true)["hideNavbar"] ?: true
                            )
                            putString("fromPage", "living_assistance_widget")
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger2.logger.log()
                }
            }
            "content_paywall" -> {
                // Looks up the paywall whose id matches, defaulting to 0 when absent; with no
                // match nothing happens. A user whose type is in the allowed list goes to the
                // dynamic_menu route with the same args, any other user sees the paywall dialog.
                val group = args.getInt("paywall_id")
                with (paywallItems?.firstOrNull { it.paywallId() == group }) {
                    this?.let {
                        if (!it.allowedUserTypes().contains(AppPreferences.userType.toString())) {
                            try {
                                NavigationHelper.findNavController(this@IndexFragment).navigate(
                                    R.id.contentPaywallDialogFragment,
                                    args,
                                    NavOptionsFactory.create(3)
                                )
                            } catch (e: Exception) {
                                ErrorLogger2.logger.log()
                            }
                        } else {
                            navigateTo("dynamic_menu", args)
                        }
                    }
                }
            }
            "my_ticket" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.myTicketFragment,
                        args,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
            "order_history" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.orderHistoryFragment,
                        args,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
            "topik_pilihan" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.topikPilihanFragment,
                        args,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
            "dynamic_menu" -> {

                // A missing route becomes an empty string.
                path = args.getString("nav_page_route") ?: ""
                // Only the graph's direct destinations are searched, matched on route.
                val page = NavigationHelper.findNavController(this).graph.firstOrNull {
                    it.route == path
                }

                val navDirections = page?.id ?: 0

                try {
                    NavigationHelper.findNavController(this).navigate(
                        navDirections,
                        args,
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
            "tag" -> {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        IndexFragmentDirections.navigateToArticleTag(
                            args.getString("tag").toString(),
                            args.getString("origin").toString()
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
            // Leaving this branch early still runs the highlight tracking below
            "webview" -> run webview@{
                // URLs on the host checked below get special handling: if the lowercased URL
                // contains login=1 and the user is signed out, the login screen opens instead and
                // the branch ends.
                val url = args.getString("url")
                if (url != null) {
                    if (url.lowercase(Locale.ROOT).contains("play.portal.example")) {
                        val urlString: String? = args.getString("url")
                        if (urlString != null) {
                            val urlWString = urlString.lowercase(Locale.ROOT)
                            if (urlWString.contains("login=1") && !AppPreferences.isLoggedIn) {
                                try {
                                    NavigationHelper.findNavController(this).navigate(
                                        R.id.navigateToLogin,
                                        Bundle().apply {
                                            putBoolean(
                                                "hideNavbar",
                                                mapOf<String, Boolean>("hideNavbar" to true)["hideNavbar"] ?: true
                                            )
                                            putString("fromPage", "")
                                        },
                                        null
                                    )
                                } catch (e: Exception) {
                                    ErrorLogger2.logger.log()
                                }
                                return@webview
                            }
                        }
                        try {
                            // Placeholders are filled in: ?u=uid_value&s=subs_status_value with
                            // user 42, unsubscribed, becomes ?u=42&s=false, and with no user the
                            // id becomes the text null.
                            var urlPlay = args.getString("url")?.replace("uid_value", AppPreferences.user?.userId.toString())
                            if (urlPlay != null) {
                                urlPlay = urlPlay.replace("subs_status_value", AppPreferences.isSubscribed.toString())
                            }
                            NavigationHelper.findNavController(this).navigate(
                                WebViewAction(
                                    urlPlay.toString(),
                                    ""
                                )
                            )
                        } catch (e: Exception) {
                            ErrorLogger2.logger.log()
                        }
                        return@webview
                    }
                }
                // Every other URL opens with the channel from args, empty if absent, and the
                // living_assistance flag, false if absent.
                try {
                    val channel = args.getString("channel")
                        ?: ""
                    NavigationHelper.findNavController(this).navigate(
                        WebViewAction(
                            args.getString("url").toString(),
                            channel
                        ).apply {
                            this.arguments.put("livingAssistance", args.getBoolean("living_assistance"))
                        }
                    )
                } catch (e: Exception) {
                    ErrorLogger2.logger.log()
                }
            }
        }

        // Runs after every destination. A missing guid reads as the text null, which is not empty,
        // so the URL is logged only when guid is present but empty.
        if (args.getString("origin").toString().contains("highlight")) {
            if (args.getString("guid").toString().isNotEmpty()) {
                analytics.logEvent2("highlight_banner", "open_highlight_banner", "highlight_banner", args.getString("guid").toString())
            } else {
                analytics.logEvent2("highlight_banner", "open_highlight_banner", "highlight_banner", args.getString("url").toString())
            }
        }
    }

}
