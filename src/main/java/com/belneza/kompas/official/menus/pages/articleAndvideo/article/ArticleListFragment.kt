/*
 * Shows one channel's article list in a RecyclerView that pages in more items as the user scrolls
 * and reloads from page one on swipe-to-refresh, with a banner ad above it. The list key is the
 * "channel" argument when "id" is the sentinel "frommenu", and the "id" argument otherwise.
 * Requests go to ArticleListViewModel, built from ListInteractor maps, and its loadingState and
 * dataState LiveData drive the refresh spinner, the error dialog and the adapter. Each ad
 * lifecycle event is pushed to the Tag Manager data layer, so onAttach must run before any ad
 * callback.
 */
package com.belneza.kompas.official.menus.pages.articleAndvideo.article

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.menus.pages.articleAndvideo.ListInteractor
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.belneza.kompas.official.util.ads.TextFormatter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleListFragment : Fragment(){

    /**
     * Lazy, so it is first built in onViewCreated; the "channel" argument must be present by then
     * or the !! throws.
     */
    private val menuListAdapter by lazy {
        ArticleListAdapter(this, channel!!)
    }

    /**
     * The value "frommenu" is a sentinel meaning the list is keyed by channel instead of by this
     * id.
     */
    val id: String? by lazy {
        arguments?.getString("id")
    }

    val channel: String? by lazy {
        arguments?.getString("channel")
    }

    val viewModel by viewModel<ArticleListViewModel>()

    private lateinit var dataLayer: DataLayer

    /**
     * Holds no state here; it only turns a key and a page number into a request map for the view
     * model.
     */
    private var menuListInteractor: ListInteractor =
        ListInteractor()

    /**
     * Tracks the ad currently shown so that a reload or view teardown can destroy it before it is
     * dropped.
     */
    private var currentAdView: PublisherAdView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // dataLayer is lateinit and read inside every ad listener callback, so it has to be set
        // here, before loadDFPAd can ever run.
        val tagManager = TagManager.getInstance(context)
        dataLayer = tagManager.dataLayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for page "1" once per fragment instance; the view model keeps the result, so
        // recreating the view does not request it again.
        if (id == "frommenu")
            viewModel.update(menuListInteractor.getMap(channel!!,"1"))
        else
            viewModel.update(menuListInteractor.getMap(id!!,"1"))
    }

    /**
     * channel.toString() gives the text "null" when the argument is missing, so the title is then
     * built from that text.
     */
    @SuppressLint("DefaultLocale")
    override fun onCreateOptionsMenu(menu: Menu, inflater : MenuInflater) {
        (activity as MainActivity).supportActionBar?.f(true)
        (activity as MainActivity).supportActionBar?.a("")
        (activity as MainActivity).setToolbarTitle(false,TextFormatter.format(channel.toString()).toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu is never invoked and the toolbar title is not
        // set.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_menu_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemContainer = requireView().findViewById<RecyclerView>(ViewIds.menuListRootRecyclerView)
        itemContainer.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        itemContainer.adapter = menuListAdapter
        // A refresh repeats the page "1" request from onCreate, replaces the ad and tells the
        // activity that content has loaded.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.menuListRootSwipeRefreshLayout).setOnRefreshListener {
            if (id == "frommenu")
                viewModel.update(menuListInteractor.getMap(channel!!,"1"))
            else
                viewModel.update(menuListInteractor.getMap(id!!,"1"))
            loadDFPAd()
            (activity as MainActivity).onContentLoaded()
        }
        // The adapter calls this when the last item is reached; posting to the RecyclerView defers
        // loadMore until the current callback returns, so the list is not changed while it is
        // still binding or scrolling.
        menuListAdapter.onReachEnd = {
            requireView().findViewById<RecyclerView>(ViewIds.menuListRootRecyclerView).post {
                viewModel.loadMore()
            }
        }
        // Each loading change sets the spinner; the error dialog is shown only when updateError is
        // set, using the request maps and the exception from viewModel.error.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.menuListRootSwipeRefreshLayout).isRefreshing = it
            if (viewModel.updateError){
                val (maps, exception) = viewModel.error
                (activity as MainActivity).showErrorDialog("Category Article Lists", exception, maps)
            }
        })
        // Each emission hands the whole current list to the adapter, which applies it through
        // update.
        viewModel.dataState.observe(viewLifecycleOwner, Observer {
            menuListAdapter.update(it)
        })

        loadDFPAd()
        (activity as MainActivity).onContentLoaded()
    }

    /**
     * The second navigation argument is always a single space here.
     */
    fun openDetail(guid: String) {
        findNavController().navigate(
            ArticleListFragmentDirections.navigateToDetail(guid, " ")
        )
    }

    fun openDialog(guid: String, channel: String, title: String, date: Long, thumbnail: String, link: String) {
        // Any exception from navigate, such as a second navigation from a quick repeated tap, is
        // caught and only logged, so the list stays on screen.
        try {
            findNavController().navigate(
                ArticleListFragmentDirections.navigateToArticleDialog(guid, channel, title, date, thumbnail, link)
            )
        } catch (e: Exception) {
            Log.e("ArticleListFragment","Multiple Touch Input")
        }
    }

    override fun onDestroyView() {
        // The ad is destroyed and the reference cleared with the view, so the next onViewCreated
        // starts with no old ad.
        currentAdView?.destroy()
        currentAdView = null
        super.onDestroyView()
    }

    /**
     * Each call destroys the previous ad and empties its container before adding a new one, so
     * repeated refreshes leave exactly one ad view. It needs an attached view, because requireView
     * throws otherwise.
     */
    private fun loadDFPAd() {
        currentAdView?.destroy()
        requireView().findViewById<RelativeLayout>(ViewIds.adsViewsChanneList).removeAllViews()
        val adView = PublisherAdView(context)
        currentAdView = adView
        adView.adUnitId = "/00000000/AD_UNIT_ID"
        adView.setAdSizes(AdSize.g,AdSize.i)
        AdViewHelper.configure(adView)
        adView.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                // All events use the "loadAds" key with the same fields and differ only in
                // ads_status; ads_size keeps the text before the first underscore of adSize, e.g.
                // "A_B" gives "A", and a null adSize yields "null".
                dataLayer.a("loadAds",DataLayer.a(
                    "ads_vendor", "DFP",
                    "ads_size", adView.adSize.toString().split("_")[0],
                    "ads_position", "TOP",
                    "ads_screen_name", "List $channel",
                    "ads_status", "onAdClosed"))
            }

            // Only these four error codes are reported; any other code sends no event.
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                when(errorCode) {
                    PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR -> dataLayer.a("loadAds",DataLayer.a(
                        "ads_vendor", "DFP",
                        "ads_size", adView.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List $channel",
                        "ads_status", "onAdFailedToLoad ERROR_CODE_INTERNAL_ERROR"))

                    PublisherAdRequest.ERROR_CODE_INVALID_REQUEST -> dataLayer.a("loadAds",DataLayer.a(
                        "ads_vendor", "DFP",
                        "ads_size", adView.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List $channel",
                        "ads_status", "onAdFailedToLoad ERROR_CODE_INVALID_REQUEST"))

                    PublisherAdRequest.ERROR_CODE_NETWORK_ERROR -> dataLayer.a("loadAds",DataLayer.a(
                        "ads_vendor", "DFP",
                        "ads_size", adView.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List $channel",
                        "ads_status", "onAdFailedToLoad ERROR_CODE_NETWORK_ERROR"))

                    PublisherAdRequest.ERROR_CODE_NO_FILL -> dataLayer.a("loadAds",DataLayer.a(
                        "ads_vendor", "DFP",
                        "ads_size", adView.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List $channel",
                        "ads_status", "onAdFailedToLoad ERROR_CODE_NO_FILL"))
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Width fills the container and height wraps the loaded creative.
                adView.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                dataLayer.a("loadAds",DataLayer.a(
                    "ads_vendor", "DFP",
                    "ads_size", adView.adSize.toString().split("_")[0],
                    "ads_position", "TOP",
                    "ads_screen_name", "List $channel",
                    "ads_status", "onAdLoaded"))

            }

            override fun onAdOpened() {
                super.onAdOpened()
                dataLayer.a("loadAds",DataLayer.a(
                    "ads_vendor", "DFP",
                    "ads_size", adView.adSize.toString().split("_")[0],
                    "ads_position", "TOP",
                    "ads_screen_name", "List $channel",
                    "ads_status", "onAdOpened"))
            }

            override fun onAdClicked() {
                super.onAdClicked()
                dataLayer.a("loadAds",DataLayer.a(
                    "ads_vendor", "DFP",
                    "ads_size", adView.adSize.toString().split("_")[0],
                    "ads_position", "TOP",
                    "ads_screen_name", "List $channel",
                    "ads_status", "onAdClicked"))
            }
        }
        // The view is added at once, before any ad has loaded.
        requireView().findViewById<RelativeLayout>(ViewIds.adsViewsChanneList).addView(adView)
    }
}
