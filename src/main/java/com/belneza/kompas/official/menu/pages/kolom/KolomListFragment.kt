/*
 * Shows a vertical list of kolom items from KolomListViewModel, with a banner ad above it when the
 * user is not subscribed and ads are allowed. The view model is asked for data once in onCreate
 * and again on each swipe-to-refresh. loadingState drives the refresh spinner, and dataState is
 * pushed into the adapter. The adapter calls back when the end of the list is reached so more
 * items load, and it calls openDetail or openDialog to navigate. The binding is set in
 * onCreateView, and every later lifecycle method reads it.
 */
package com.belneza.kompas.official.menu.pages.kolom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentKolomListBinding
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdRequester
import unnamed.AppPreferences
import unnamed.Logger

class KolomListFragment : Fragment() {

    private lateinit var fragmentKolomListBinding: FragmentKolomListBinding

    val viewModel: KolomListViewModel by viewModel()
    private val kolomListAdapter: KolomListAdapter by lazy { KolomListAdapter(this) }

    /**
     * Destroys each AdManagerAdView child of the ad container, and the safe cast skips any other
     * kind of child. It runs before the container is cleared and again when the view is torn down.
     */
    private fun destroyDFPAds() {
        val adsContainer = fragmentKolomListBinding.adsViewKolomMenu
        for (i in 0 until adsContainer.childCount) {
            (adsContainer.getChildAt(i) as? AdManagerAdView)?.destroy()
        }
    }

    private fun loadDFPAd() {
        // Old ads are destroyed before removeAllViews, so after a refresh only one live ad view is
        // left in the container.
        destroyDFPAds()
        fragmentKolomListBinding.adsViewKolomMenu.removeAllViews()
        val contextd = requireContext()
        val dfpAdView = AdManagerAdView(contextd)
        dfpAdView.adUnitId = "/00000000/EXAMPLE_Mobile_Apps_Android/Zone_1/"
        dfpAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
        AdRequester.request(dfpAdView)
        fragmentKolomListBinding.adsViewKolomMenu.addView(dfpAdView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made in onCreate rather than onViewCreated, so a view rebuilt for the
        // same fragment instance does not fetch again. Results come in through the observers
        // registered in onViewCreated.
        viewModel.update()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_kolom_list, container, false)
        // The binding is lateinit and set only here. onViewCreated, onResume and both ad methods
        // read it, so they must not run before the view exists.
        fragmentKolomListBinding = FragmentKolomListBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        destroyDFPAds()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateToolbar("", false, false)
        (requireActivity() as MainActivity).setAppBarState(fragmentKolomListBinding.kolomListRootRecyclerView.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentKolomListBinding.kolomListRootRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@KolomListFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = kolomListAdapter
        }

        fragmentKolomListBinding.kolomListRootSwipeRefreshLayout.setOnRefreshListener {
            viewModel.update()

            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                loadDFPAd()
            }
        }

        kolomListAdapter.setOnReachEnd {
            // Posting puts loadMore off until the current RecyclerView pass ends, not inside the
            // adapter's callback.
            fragmentKolomListBinding.kolomListRootRecyclerView.post {
                viewModel.loadMore()
            }
        }

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice when it is rebuilt.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            fragmentKolomListBinding.kolomListRootSwipeRefreshLayout.isRefreshing = it
        }

        viewModel.dataState.observe(viewLifecycleOwner) {
            kolomListAdapter.update(it)
        }

        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            loadDFPAd()
        }
    }

    fun openDetail(guid: String) {
        // Any exception from navigation is logged and swallowed, so a failed navigate leaves the
        // list on screen.
        try {
            NavHostFragment.findNavController(this).navigate(
                KolomListFragmentDirections.navigateToDetail(guid, "kolom")
            )
        } catch (e: Exception) {
            Logger.log()
        }
    }

    fun openDialog(guid: String, channel: String, title: String, date: Long, thumbnail: String, link: String) {
        try {
            NavHostFragment.findNavController(this).navigate(
                KolomListFragmentDirections.navigateToArticleDialog(
                    true, guid, channel, title, date, thumbnail, link
                )
            )
        } catch (e: Exception) {
            Logger.log()
        }
    }
}
