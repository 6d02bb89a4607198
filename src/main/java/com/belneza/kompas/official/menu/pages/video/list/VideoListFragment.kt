/*
 * Shows a vertical list of videos for one channel. It starts from the sections already held by the
 * activity-scoped shared view model and grows page by page through VideoListViewModel. onCreate
 * hands the matching items and the tag to the view model, and onViewCreated connects the adapter's
 * end-of-list callback to the next-page request. It also observes the loading and data LiveData to
 * drive the refresh indicator and the list. The enter transition waits for the first data, at most
 * 150 ms, and a banner ad is placed on top when the ad checks pass.
 */
package com.belneza.kompas.official.menu.pages.video.list

import A3.AdManager
import A3.DfpBannerAd

import G1.O1_2

import W1.FragmentMenuVideoListNewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.menu.pages.video.VideoSharedViewModel
import com.belneza.kompas.official.menu.pages.video.data.VideoIndexItemUiModel
import com.google.android.gms.ads.AdSize

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoListFragment : Fragment() {
    private lateinit var fragmentMenuVideoListNewBinding: FragmentMenuVideoListNewBinding
    /**
     * These arguments are read lazily. The first access happens when the view model is created in
     * onCreate, and by then the arguments are attached.
     */
    private val channel by lazy { arguments?.getString(CHANNEL) }
    private val videoTag by lazy { arguments?.getString(TAG) }
    private val totalPage by lazy { arguments?.getInt(TOTAL_PAGE) }
    /**
     * totalPage is passed into the view model once, at creation. If the fragment has no arguments,
     * the value is null.
     */
    val viewModel by viewModel<VideoListViewModel>(parameters = { parametersOf(totalPage) })
    val sharedViewModel by activityViewModel<VideoSharedViewModel>()

    private val videoListAdapter by lazy { VideoListAdapter(this) }
    private var transitionPostponed = true

    /**
     * Concatenates the items of every horizontal section whose channel matches this fragment's
     * channel, ignoring case, in list order. If no section matches, the result is empty.
     */
    private fun findVideoList(): List<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem> {
        val newItem = mutableListOf<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem>()
        sharedViewModel.videoList.map {
            if (it is VideoIndexItemUiModel.VideoListHorizontal) {
                if (it.channel.equals(channel, true))
                    newItem.addAll(it.items)
            }

        }
        return newItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so seeding happens once per fragment instance and not again when
        // only the view is recreated.
        viewModel.updateFirst(
                                findVideoList(),
                                videoTag.toString()
                            )
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as MainActivity).supportActionBar?.title = " "
        val activity = activity as MainActivity
        // The channel argument is required here. If it is missing, the non-null assertion throws.
        activity.setupToolbar(false, channel!!)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is never invoked, and the toolbar is not set up.
        setHasOptionsMenu(true)
        fragmentMenuVideoListNewBinding =
            FragmentMenuVideoListNewBinding.inflate(inflater, container, false)
        return fragmentMenuVideoListNewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition(150, TimeUnit.MILLISECONDS)
        fragmentMenuVideoListNewBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        fragmentMenuVideoListNewBinding.recyclerView.adapter = videoListAdapter
        // Pull-to-refresh is disabled for the user. The indicator is still switched in code by the
        // loading observer below.
        fragmentMenuVideoListNewBinding.swipeRefresh.isEnabled = false

        // The request is posted so it runs after the current RecyclerView pass. Changing adapter
        // data during binding or layout is not allowed. videoTag must be present, or the assertion
        // throws.
        videoListAdapter.onReachEnd = {
            fragmentMenuVideoListNewBinding.recyclerView.post {
                viewModel.updateNext(videoTag!!)
            }
        }
        // The refresh indicator is only shown while the first page loads
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (viewModel.currentPage == 0) {
                fragmentMenuVideoListNewBinding.swipeRefresh.isRefreshing =
                    it
            } else if (viewModel.currentPage > 0) fragmentMenuVideoListNewBinding.swipeRefresh.isRefreshing =
                false
        }
        viewModel.dataState.observe(viewLifecycleOwner) {
            // submitList ignores a list that is the same instance as the current one, so a fresh
            // copy is passed each time.
            videoListAdapter.submitList(it.toList())

            // The flag makes sure the postponed transition is started only on the first data
            // update. doOnPreDraw delays the start until the new items are laid out.
            if (transitionPostponed) {
                (view.parent as? ViewGroup)?.doOnPreDraw {
                    startPostponedEnterTransition()
                }
                transitionPostponed = false
            }
        }

        // The banner loads only for non-premium users when ads are allowed.
        if (!AdManager.isPremium() && AdManager.canShowAds()) {
            loadDFPAd()
        }
    }

    private fun loadDFPAd() {
        // Clearing the container first keeps a recreated view from stacking a second banner.
        fragmentMenuVideoListNewBinding.adContainer.removeAllViews()
        DfpBannerAd(
            context = requireContext(),
            name = "Video List $channel",
            position = "TOP",
            adUnit = "/0000000/AD_UNIT_ID",
            sizes = arrayOf(AdSize.i, AdSize.k)
        ).apply {
            load()
            fragmentMenuVideoListNewBinding.adContainer.addView(view())
        }
    }

    fun openDetailVideo(videoData: Bundle) {
        // Any navigation exception is printed and swallowed, so the call leaves the screen as it
        // is instead of crashing.
        try {
            findNavController().navigate(O1_2.E6, videoData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These are the argument keys the lazy properties read. Callers must put the values under
     * exactly these names.
     */
    companion object {
        private const val CHANNEL = "channel"
        private const val TAG = "tag"
        private const val TOTAL_PAGE = "totalPage"
    }

}
