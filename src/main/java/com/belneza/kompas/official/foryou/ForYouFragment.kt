/*
 * Shows the personalised article list in a RecyclerView with pull-to-refresh and, for readers who
 * are not subscribed and allow ads, prepares six ad slots. In onCreate each ad unit id gets a
 * vertical LinearLayout holding a tagged AdManagerAdView, stored in the parent-scoped view model's
 * pendingRequests. loadRecyclerViewAds then requests those slots one at a time in list order.
 * Content arrives through the view model's LiveData, which onViewCreated observes and passes
 * either to the adapter or to an error dialog. onCreate, onResume, the swipe listener and the
 * dialog's retry button all trigger viewModel.update(), and navigateTo turns action strings into
 * navigation calls.
 */
package com.belneza.kompas.official.foryou

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentForyouBinding
import com.belneza.kompas.official.index.IndexFragmentDirections
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.prebid.mobile.BannerAdUnit
import timber.log.Timber
import unnamed.AdRequestCallback
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.DetailAction
import unnamed.EmptyMenuProvider
import unnamed.ErrorReporter
import unnamed.ForYouAdapter
import unnamed.NamedAdListener
import unnamed.NavigateToArticleDialogArgs
import unnamed.PageViewModel
import unnamed.SubscriptionPackageArgs

class ForYouFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentForyouBinding
    /**
     * Scoped to the parent fragment, so this fragment shares this view model, including
     * pendingRequests, with the parent and any other child using the same owner;
     * requireParentFragment throws if this fragment is not nested.
     */
    val viewModel: PageViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Built lazily with this fragment passed in; its first access in this code is in
     * onViewCreated.
     */
    private val adapter: ForYouAdapter by lazy { ForYouAdapter(this) }
    /**
     * Order matters: loadRecyclerViewAds walks pendingRequests in this order, so Zone_1 is
     * requested first and Zone_Infinity last. Matching on these strings is case-sensitive, so
     * Zone_Middle falls to the default branches below.
     */
    private val adUnitIds = listOf(
        "/YOUR_NETWORK_CODE/NEWSAPP_Mobile_Apps_Android/Zone_1/foryou/",
        "/YOUR_NETWORK_CODE/NEWSAPP_Mobile_Apps_Android/Zone_Middle/foryou/",
        "/YOUR_NETWORK_CODE/NEWSAPP_Mobile_Apps_Android/Zone_middle_2/foryou/",
        "/YOUR_NETWORK_CODE/NEWSAPP_Mobile_Apps_Android/Zone_middle_3/foryou/",
        "/YOUR_NETWORK_CODE/NEWSAPP_Mobile_Apps_Android/Zone_2/foryou/",
        "/YOUR_NETWORK_CODE/NEWSAPP_Mobile_Apps_Android/Zone_Infinity/Foryou/"
    )
    private val analytics = Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribers and users with ads turned off get no slots, so pendingRequests stays
        // untouched and the load chain never starts; update() still runs for everyone.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            // Preload ads saat komponen mulai dibuat
            for (adUnitId in adUnitIds) {
                val layout = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                }
                // The "ads" tag is how loadRecyclerViewAds and onDestroy find the ad view again
                // inside its wrapper layout.
                val adView = AdManagerAdView(requireContext()).apply {
                    tag = "ads"
                    setAdUnitId(adUnitId)
                }
                when {
                    // Sizes follow the unit id: Zone_1 accepts 320x50 or 320x100 banners, Zone_2
                    // only a 300x250 rectangle, and the middle units plus Zone_Infinity accept
                    // 300x250 or 300x600.
                    adView.adUnitId.contains("Zone_1") -> adView.setAdSizes(
                        AdSize.BANNER,
                        AdSize.LARGE_BANNER
                    )
                    adView.adUnitId.contains("Zone_2") -> adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                    else -> adView.setAdSizes(
                        AdSize.MEDIUM_RECTANGLE,
                        AdSize(300, 600)
                    )
                }
                layout.addView(adView)
                // Each wrapper is appended, so one onCreate adds six entries; onDestroy empties
                // the list again.
                viewModel.pendingRequests.add(layout)
            }
            // Starts the chain at index 0; every later slot is requested from the previous slot's
            // listener.
            loadRecyclerViewAds(0)
        }
        viewModel.update()
    }


    /**
     * Requests the ad at position ads in pendingRequests and, through its listener, the one after
     * it, so the slots load strictly one after another. An index at or past the end, including any
     * index on an empty list, returns at once and ends the chain. Example: index 1 holds
     * Zone_Middle, which maps to MIDDLE, gets Prebid demand, and on load or failure calls this
     * method with 2.
     */
    fun loadRecyclerViewAds(ads: Int) {
        if (ads >= viewModel.pendingRequests.size) return
        // Entries are stored untyped, so this cast assumes each one is the ViewGroup built in
        // onCreate.
        val layout = viewModel.pendingRequests[ads] as ViewGroup

        val adView = layout.findViewWithTag<AdManagerAdView>("ads")

        // Zone_1 maps to "TOP", Zone_middle_2 to "MIDDLE 2", Zone_middle_3 to "MIDDLE 3", Zone_2
        // to "ZONE 2", and every other unit, Zone_Infinity included, to "MIDDLE".
        val adSizeName = when {
            adView.adUnitId.contains("Zone_1") -> "TOP"
            adView.adUnitId.contains("Zone_middle_2") -> "MIDDLE 2"
            adView.adUnitId.contains("Zone_middle_3") -> "MIDDLE 3"
            adView.adUnitId.contains("Zone_2") -> "ZONE 2"
            else -> "MIDDLE"
        }
        // The listener knows its slot's index: whether this slot fills or not, the next one is
        // requested.
        adView.adListener = object : NamedAdListener("List For You", adView, adSizeName) {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                loadRecyclerViewAds(ads + 1)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                loadRecyclerViewAds(ads + 1)
            }
        }

        // Each MIDDLE-family and ZONE 2 slot builds its own fresh request and asks Prebid for
        // demand under its own config id before AdRequestCallback receives the ad view and
        // request; TOP is the only name that reaches the else branch and skips Prebid.
        when (adSizeName) {
            "MIDDLE" -> {
                val adRequest = AdManagerAdRequest.Builder().build()
                BannerAdUnit("YOUR_PREBID_CONFIG_ID_MIDDLE").apply {
                    b()
                    fetchDemand(adRequest, AdRequestCallback(adView, adRequest, 2))
                }
            }

            "MIDDLE 2" -> {
                val adRequest = AdManagerAdRequest.Builder().build()
                BannerAdUnit("YOUR_PREBID_CONFIG_ID_MIDDLE_2").apply {
                    b()
                    fetchDemand(adRequest, AdRequestCallback(adView, adRequest, 3))
                }
            }

            "MIDDLE 3" -> {
                val adRequest = AdManagerAdRequest.Builder().build()
                BannerAdUnit("YOUR_PREBID_CONFIG_ID_MIDDLE_3").apply {
                    b()
                    fetchDemand(adRequest, AdRequestCallback(adView, adRequest, 4))
                }
            }

            "ZONE 2" -> {
                val adRequest = AdManagerAdRequest.Builder().build()
                BannerAdUnit("YOUR_PREBID_CONFIG_ID_ZONE_2").apply {
                    b()
                    fetchDemand(adRequest, AdRequestCallback(adView, adRequest, 5))
                }
            }
            else -> ErrorReporter.loadAd(adView)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Destroys each ad view before dropping the wrappers, because the list lives in the
        // parent-scoped view model and would otherwise outlive this fragment; the as? cast and
        // null checks skip any entry that is not a ViewGroup or lacks a tagged ad view.
        viewModel.pendingRequests.forEach { (it as? ViewGroup)?.findViewWithTag<AdManagerAdView>("ads")?.destroy() }
        viewModel.pendingRequests.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_foryou, container, false)
        // missingId records which lookup failed so the exception can name it; for example, if the
        // RecyclerView is found but the SwipeRefreshLayout is not, the message names
        // forYouSwipeRefreshLayout.
        var missingId = R.id.forYouRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.forYouRecyclerView)
        if (recyclerView != null) {
            missingId = R.id.forYouSwipeRefreshLayout
            val swipeRefreshLayout =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.forYouSwipeRefreshLayout)
            if (swipeRefreshLayout != null) {
                // The inflated root must be a LinearLayout, or this cast throws
                // ClassCastException.
                val binding = FragmentForyouBinding(view as LinearLayout, recyclerView, swipeRefreshLayout)
                this.binding = binding
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, the provider is removed when the view is destroyed and is
        // active only while the view lifecycle is at least RESUMED.
        requireActivity().addMenuProvider(
            EmptyMenuProvider(), viewLifecycleOwner, Lifecycle.State.RESUMED
        )

        with(binding) {
            forYouRecyclerView.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = this@ForYouFragment.adapter
            }

            forYouSwipeRefreshLayout.setOnRefreshListener {
                viewModel.update()
            }
            // Whenever the adapter invokes this callback, a running refresh spinner is stopped;
            // the check leaves the flag alone when no refresh is in progress.
            adapter.onAttachedCallback = {
                with(forYouSwipeRefreshLayout) {
                    if (isRefreshing) isRefreshing = false
                }
            }
            // Observers are bound to the view lifecycle, so they detach with the view and receive
            // the latest value again when a new view is created. The error and result values are
            // cast without checks, so a value of another type arriving here throws.
            viewModel.stateData.observe(viewLifecycleOwner) { state -> showState(state.toString()) }
            viewModel.errorData.observe(viewLifecycleOwner) { error -> showError(error as Exception) }
            viewModel.resultsData.observe(viewLifecycleOwner) { content -> showContent(content as List<Any>?) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Another screen can set this flag on the current back stack entry's saved state; it is
        // removed after the update so each setting triggers one reload.
        val isUpdate =
            findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("update_foryou")
        if (isUpdate == true) {
            viewModel.update()
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("update_foryou")
        }

        val refreshDataAfterLogin = AppPreferences.refreshDataAfterLogin
        // A null value means no post-login refresh is pending; otherwise the marker is appended so
        // later resumes skip the update. Example: a value of "X," becomes "X,foryou_refreshed ,"
        // after this block.
        if (refreshDataAfterLogin != null && !refreshDataAfterLogin.contains("foryou_refreshed")) {
            viewModel.update()
            AppPreferences.refreshDataAfterLogin = "${AppPreferences.refreshDataAfterLogin}foryou_refreshed ,"
        }
    }

    private fun showState(state: String) {
    }

    private fun showError(error: Exception) {
        // Only UnknownHostException and SocketTimeoutException get the no-connection message;
        // every other exception, including other IO errors, gets the server-error message.
        val message = when {
            error is java.net.UnknownHostException || error is java.net.SocketTimeoutException -> {
                "Tidak ada koneksi. Silahkan periksa koneksi internet anda."
            }

            else -> "Terjadi kesalahan pada server. Silahkan coba beberapa saat lagi."
        }
        with(binding) {
            // The dialog is shown on the parent fragment manager under a fixed tag; its primary
            // button reruns update(), while the secondary button's action is empty.
            cDialog(
                message,
                primaryButtonText = resources.getString(R.string.coba_lagi),
                primaryButtonAction = { viewModel.update() },
                secondaryButtonText = resources.getString(R.string.kembali),
                secondaryButtonAction = {},
                title = "Ups, Ada masalah"
            ).show(parentFragmentManager, "ForYouFragmentError")
        }


        // Logged after the dialog is shown, with the exception attached.
        Timber.tag("Error").e(error, "{ForYouFragment}")
    }

    private fun showContent(content: List<Any>?) {
        adapter.submitList(content)
    }

    /**
     * Dispatches on action strings, and an unmatched action does nothing. A missing map key
     * becomes the text "null" through toString. Any exception while building arguments or
     * navigating is logged and swallowed: a missing date makes the !! throw, and a non-numeric
     * date throws NumberFormatException, both ending in Timber.e.
     */
    fun navigateTo(action: String, params: HashMap<String, Any?>) {
        try {
            when (action) {
                "detail" -> findNavController().navigate(
                    DetailAction(
                        params["guid"].toString(),
                        "for you"
                    )
                )

                "interest" -> {
                    // The interest and bookmark branches log a screen view before navigating and
                    // set hideNavbar in the bundle they pass.
                    analytics.logScreenView(
                        "view_minat",
                        "untukmu",
                        "minat",
                        "Berita Terkini Hari Ini, Kabar Akurat Terpercaya - Portal Berita"
                    )
                    val bundle = Bundle()
                    bundle.putBoolean("hideNavbar", true)
                    bundle.putString("fromPage", "foryou")
                    findNavController().navigate(R.id.navigateToInterest, bundle, null)
                }

                "bookmark" -> {
                    analytics.logScreenView(
                        "view_bookmark",
                        "untukmu",
                        "bookmark",
                        "Berita Terkini Hari Ini, Kabar Akurat Terpercaya - Portal Berita"
                    )
                    val bundle = Bundle()
                    bundle.putString("type", "bookmark")
                    bundle.putBoolean("hideNavbar", true)
                    findNavController().navigate(R.id.navigateToInteraction, bundle, null)
                }

                "bottom_sheet_dialog" -> findNavController().navigate(
                    NavigateToArticleDialogArgs(
                        true,
                        params["guid"].toString(),
                        params["channel"].toString(),
                        params["title"].toString(),
                        (params["date"] as String?)?.toLong()!!,
                        params["thumbnail"].toString(),
                        params["link"].toString()
                    )
                )

                "channel" -> findNavController().navigate(
                    IndexFragmentDirections.navigateToInterestArticleList(
                        params["id"].toString(),
                        params["channel"].toString()
                    )
                )

                "subscription" -> {
                    findNavController().navigate(
                        SubscriptionPackageArgs(
                            "foryou",
                            "for you"
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
}
