/*
 * Shows the article list for one interest channel named by the "id" and "channel" arguments, with
 * a chain of ad slots held in the view model. When the user is not subscribed and ads are allowed,
 * onCreate rebuilds the six ad containers, starts loading them in order from the first, and asks
 * the view model for articles. onViewCreated sets the toolbar title, the list, pull-to-refresh and
 * the observers on articles and ads. navigateTo turns a target name and a value map into a
 * navigation action, logging rather than throwing on bad values.
 */
package com.belneza.kompas.official.foryou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.databinding.ArticleTagBinding
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.util.HashMap
import java.util.concurrent.TimeUnit

import unnamed.ArticleListAdapter2
import unnamed.AppPreferences
import unnamed.DetailAction
import unnamed.ErrorLogger2
import unnamed.ErrorReporter
import unnamed.NamedAdListener
import unnamed.NavigateToArticleDialogArgs
import unnamed.NavigationHelper
import unnamed.ObserverWrapper
import unnamed.SubscriptionPackageArgs
import unnamed.ViewAction
import unnamed.InterestArticleProvider
import unnamed.ArticleListViewModel
import unnamed.formatChannelName

class InterestArticleListFragment : Fragment() {
    private lateinit var binding: ArticleTagBinding

    private val channelId: String? by lazy {
        requireArguments().getString("id")
    }

    private val channelName: String? by lazy {
        requireArguments().getString("channel")
    }

    internal val viewModel: ArticleListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ArticleListViewModel::class.java]
    }

    /**
     * Built on first use; a missing channel argument reaches the adapter as the text "null".
     */
    private val adapter by lazy { ArticleListAdapter2(this, channelName.toString()) }

    private var firstLoad = true


    /**
     * Position in this list is both the order in which the slots load and the index of each
     * container in viewModel.adContainers.
     */
    private val adUnitPaths = listOf(
        "/00000000/ACME_Mobile_Apps_Android/Zone_1/",             //0
        "/00000000/ACME_Mobile_Apps_Android/Zone_Middle/index/",  //1
        "/00000000/ACME_Mobile_Apps_Android/Zone_middle_2/index/",      //2
        "/00000000/ACME_Mobile_Apps_Android/Zone_2/index/", //3
        "/00000000/ACME_Mobile_Apps_Android/Zone_middle_3/index/", //4
        "/00000000/ACME_Mobile_Apps_Android/Zone_Infinity/Home/" //5
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            // The containers live in the view model and outlive a recreated fragment. So old ad
            // views are destroyed and the list is cleared before six new ones are added.
            viewModel.adContainers.forEach {
                (it as ViewGroup).findViewWithTag<AdManagerAdView>("ads")?.destroy()
            }
            viewModel.adContainers.clear()
            for (unit in adUnitPaths) {
                val parent = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                }
                val adContainer = AdManagerAdView(requireContext()).apply {
                    // The "ads" tag is how loadAd and the cleanup above find this view inside its
                    // wrapper.
                    tag = "ads"
                    adUnitId = unit
                    val adType = adUnitId
                    // Matching is case-sensitive: only the first path contains "Zone_1" and only
                    // the fourth contains "Zone_2", since "Zone_middle_2" lacks that run. The
                    // other four accept a medium rectangle or 300 by 600.
                    if (adType.contains("Zone_1")) {
                        setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                    } else if (adType.contains("Zone_2")) {
                        setAdSizes(AdSize.MEDIUM_RECTANGLE)
                    } else {
                        setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize(300, 600))
                    }
                }

                parent.addView(adContainer)

                viewModel.adContainers.add(parent)
            }

            // Only the first slot is requested here; loadAd walks the rest.
            loadAd(0)
        }

        // Articles load whether or not ads were set up; pull-to-refresh later calls load(true).
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ArticleTagBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits at most 150 ms, then starts even if not started explicitly.
        postponeEnterTransition(150L, TimeUnit.MILLISECONDS)

        // Tied to the view lifecycle at RESUMED, so the title is set while the view is resumed and
        // the provider goes away with the view. It handles no menu items.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    (requireActivity() as MainActivity).updateToolbar(channelName.toString().formatChannelName(), false, false)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )


        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.load(true) }

        adapter.loadingAttachedListener = InterestArticleProvider(this, 0)

        // The loading view shows only when the emitted value is exactly true; null or false hides
        // it.
        viewModel.articles.observe(
            viewLifecycleOwner,
            ObserverWrapper({ binding.loadingView.isVisible = it == true }, 8)
        )

        viewModel.ads.observe(viewLifecycleOwner,
            ObserverWrapper(ViewAction(25, this, view), 8))
    }



    fun navigateTo(to: String, value: HashMap<String, Any?>) {
        // Any exception inside is caught and logged, so a bad value means no navigation instead of
        // a crash. An unknown target does nothing.
        try {
            when (to) {
                "detail" -> {
                    // The source tag joins the channel id: id "12" gives "interest-12", and a
                    // missing id gives "interest-null".
                    NavigationHelper.findNavController(this).navigate(
                        DetailAction(
                            value["guid"].toString(),
                            "interest-$channelId"
                        )
                    )
                }

                "subscription" -> {
                    NavigationHelper.findNavController(this).navigate(
                        SubscriptionPackageArgs(
                            "channel_article_list",
                            ""
                        )
                    )
                }

                "bottom_sheet_dialog" -> {
                    // The date must arrive as a numeric String, so "123" gives 123. Absent,
                    // non-String or non-numeric values throw and are caught below.
                    NavigationHelper.findNavController(this).navigate(
                        NavigateToArticleDialogArgs(
                            true,
                            value["guid"].toString(),
                            channelName.toString(),
                            value["title"].toString(),
                            (value["date"] as String?)?.toLong()!!,
                            value["thumbnail"].toString(),
                            value["link"].toString(),
                        )
                    )
                }
            }
        } catch (e: Exception) {
            ErrorLogger2.logger.log()
        }
    }

    private fun loadAd(index: Int) {
        // Ends the chain: with six containers, slots 0 to 5 load and the call for 6 returns here.
        if (index >= viewModel.adContainers.size){
            return

        }

        val adLayout = (viewModel.adContainers[index]) as ViewGroup
        val adContainer = adLayout.findViewWithTag<AdManagerAdView>("ads")

        // The label passed to the listener follows the same path test as the sizes: "Zone_1" is
        // TOP, "Zone_2" is MIDDLE 2, and the others are MIDDLE.
        val adType: String = if (adContainer.adUnitId.contains("Zone_1")) {
            "TOP"
        } else if (adContainer.adUnitId.contains("Zone_2")) {
            "MIDDLE 2"
        } else {
            "MIDDLE"
        }

        // Whether this slot fills or not, the next one is requested.
        adContainer.adListener = object : NamedAdListener("List $channelName", adContainer, adType) {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                loadAd(index + 1)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                loadAd(index + 1)
            }
        }
        ErrorReporter.loadAd(adContainer)
    }
}
