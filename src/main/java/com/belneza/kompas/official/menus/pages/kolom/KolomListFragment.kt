/*
 * Shows a paged list of Kolom items in a RecyclerView with pull-to-refresh and a top banner ad.
 * The view model loads the data: it starts in onCreate, runs again on each refresh, and loads the
 * next page when the adapter reports the end of the list. Results come back through the
 * loadingState and dataState LiveData, which are observed in onViewCreated. The ad view is rebuilt
 * on every refresh, and each of its listener callbacks pushes a "loadAds" event to the Tag Manager
 * data layer, so dataLayer must be set in onAttach before any ad is built.
 */
package com.belneza.kompas.official.menus.pages.kolom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import kotlinx.android.synthetic.main.fragment_kolom_list.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class KolomListFragment : Fragment() {
    /**
     * Set in onAttach, which runs before any view exists, so the ad listener callbacks can rely on
     * it being initialized.
     */
    private lateinit var dataLayer: DataLayer

    val viewModel by viewModel<KolomListViewModel>()

    /**
     * Lazy on the fragment rather than the view, so one adapter instance and its items outlive
     * view recreation, and each new RecyclerView reuses it.
     */
    private val kolomListAdapter: KolomListAdapter by lazy {
        KolomListAdapter(this)
    }

    /**
     * Holds the one ad view currently in the container, so it can be destroyed before a
     * replacement is built and again when the view is torn down.
     */
    private var currentAdView: PublisherAdView? = null

    /**
     * Destroys the ad before the view goes away and clears the field, so loadDFPAd never destroys
     * the same instance twice.
     */
    override fun onDestroyView() {
        currentAdView?.destroy()
        currentAdView = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Inside run, a bare dataLayer resolves to the TagManager's property, so the fragment's
        // field has to be written through the qualified this.
        TagManager.getInstance(context).run {
            this@KolomListFragment.dataLayer = dataLayer
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not once per view, so returning from the back stack
        // keeps the existing data instead of reloading it.
        viewModel.update()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().kolomListRootRecyclerView.run {
            // A vertical, non-reversed list.
            layoutManager = LinearLayoutManager(this@KolomListFragment.context, RecyclerView.VERTICAL, false)

            adapter = kolomListAdapter
        }

        requireView().kolomListRootSwipeRefreshLayout.run {
            // A pull reloads the data, replaces the banner with a fresh ad view and asks the
            // activity to refresh its menu, matching what happens on first display.
            setOnRefreshListener {
                viewModel.update()
                loadDFPAd()
                (activity as MainActivity).refreshMenu()
            }
        }

        // Load the next page once the list has been scrolled to its end
        kolomListAdapter.onReachEnd = {
            requireView().kolomListRootRecyclerView.post { viewModel.loadMore() }
        }

        // The spinner follows each loading emission, while the error check reads updateError and
        // error straight from the view model on every emission rather than from the emitted value.
        viewModel.loadingState.observe(viewLifecycleOwner, { isLoading ->
            requireView().kolomListRootSwipeRefreshLayout.isRefreshing = isLoading


            if (viewModel.updateError)
                (activity as MainActivity).showError(
                    title = "Kolom",
                    message = viewModel.error.message,
                    code = viewModel.error.code
                )
        })

        // Each emission hands the whole current list to the adapter.
        viewModel.dataState.observe(viewLifecycleOwner, {
            kolomListAdapter.update(it)
        })

        // Runs after the observers are registered.
        loadDFPAd()
        (activity as MainActivity).refreshMenu()
    }



    /**
     * Keeps at most one ad view attached: the previous one is destroyed and the container emptied
     * before a new view is built and added.
     */
    private fun loadDFPAd() {
       currentAdView?.destroy()
       requireView().adsViewKolomMenu.removeAllViews()
        PublisherAdView(context).run {
            currentAdView = this
            adUnitId = "YOUR_AD_UNIT_ID"
            setAdSizes(AdSize.g, AdSize.i)
            AdViewHelper.attach(this)

            // Every callback pushes the same "loadAds" event shape, and only ads_status differs
            // between them.
            adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    // The ads_size value keeps the text before the first underscore of
                    // adSize.toString(), so "AxB_suffix" becomes "AxB". A string with no
                    // underscore is kept whole.
                    dataLayer.push("loadAds", DataLayer.mapOf(
                        "ads_vendor", "DFP",
                        "ads_size", this@run.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List Kolom",
                        "ads_status", "onAdClosed"
                    ));
                }

                override fun onAdFailedToLoad(error: Int) {
                    super.onAdFailedToLoad(error)
                    // Only these four error codes push an event; any other code is dropped without
                    // a push.
                    when (error) {
                        AdRequest.ERROR_CODE_NO_FILL ->
                            dataLayer.push("loadAds", DataLayer.mapOf(
                                "ads_vendor", "DFP",
                                "ads_size", this@run.adSize.toString().split("_")[0],
                                "ads_position", "TOP",
                                "ads_screen_name", "List Kolom",
                                "ads_status", "onAdFailedToLoad ERROR_CODE_NO_FILL"
                            ));
                        AdRequest.ERROR_CODE_INTERNAL_ERROR ->
                            dataLayer.push("loadAds", DataLayer.mapOf(
                                "ads_vendor", "DFP",
                                "ads_size", this@run.adSize.toString().split("_")[0],
                                "ads_position", "TOP",
                                "ads_screen_name", "List Kolom",
                                "ads_status", "onAdFailedToLoad ERROR_CODE_INTERNAL_ERROR"
                            ));
                        AdRequest.ERROR_CODE_INVALID_REQUEST ->
                            dataLayer.push("loadAds", DataLayer.mapOf(
                                "ads_vendor", "DFP",
                                "ads_size", this@run.adSize.toString().split("_")[0],
                                "ads_position", "TOP",
                                "ads_screen_name", "List Kolom",
                                "ads_status", "onAdFailedToLoad ERROR_CODE_INVALID_REQUEST"
                            ));
                        AdRequest.ERROR_CODE_NETWORK_ERROR ->
                            dataLayer.push("loadAds", DataLayer.mapOf(
                                "ads_vendor", "DFP",
                                "ads_size", this@run.adSize.toString().split("_")[0],
                                "ads_position", "TOP",
                                "ads_screen_name", "List Kolom",
                                "ads_status", "onAdFailedToLoad ERROR_CODE_NETWORK_ERROR"
                            ));
                    }
                }

                // Full width and content height are applied only once an ad has loaded, so the
                // placeholder view keeps its default params until then.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    val nativeParam =
                        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams = nativeParam

                    dataLayer.push("loadAds", DataLayer.mapOf(
                        "ads_vendor", "DFP",
                        "ads_size", this@run.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List Kolom",
                        "ads_status", "onAdLoaded"
                    ));
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    dataLayer.push("loadAds", DataLayer.mapOf(
                        "ads_vendor", "DFP",
                        "ads_size", this@run.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List Kolom",
                        "ads_status", "onAdClicked"
                    ));
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    dataLayer.push("loadAds", DataLayer.mapOf(
                        "ads_vendor", "DFP",
                        "ads_size", this@run.adSize.toString().split("_")[0],
                        "ads_position", "TOP",
                        "ads_screen_name", "List Kolom",
                        "ads_status", "onAdOpened"
                    ));
                }
            }

            // The view is added at once, before any ad arrives.
            requireView().adsViewKolomMenu.addView(this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_kolom_list, container, false)
    }

    /**
     * No menu items are inflated. The call only configures the activity's toolbar, hiding the up
     * arrow and blanking the action bar title with a single space.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as MainActivity).supportActionBar?.title=" "
        (activity as MainActivity).setupToolbar(false, "Kolom")
    }

    /**
     * Navigates through the generated directions with the given guid and a single-space second
     * argument.
     */
    fun openDetail(guid: String) {
        findNavController().navigate(
                KolomListFragmentDirections.navigateToDetail(
                    guid,
                    " "
                )
        )
    }
}
