/*
 * Shows a list of videos that can be filtered by channel, with pull-to-refresh, a banner ad,
 * analytics screen events and a live-stream shortcut. Lifecycle order matters: onAttach takes the
 * tag manager's data layer, onCreate asks the view model for a first update, and onViewCreated
 * wires the chips, list, refresh gesture and observers, then pushes the screen event. The view
 * model's loading state enables or disables the chips and drives the refresh spinner, and its data
 * state feeds the adapter. The live-stream chip runs a separate REST call whose JSON picks a
 * YouTube or Dailymotion player, or an error dialog.
 */
package com.belneza.kompas.official.menus.pages.articleAndvideo.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.DailymotionActivity
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.api.RestClient
import com.belneza.kompas.official.util.Pagination
import com.belneza.kompas.official.util.Utils
import com.belneza.kompas.official.util.ads.AdViewHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoListFragment : Fragment() {
    /**
     * Set in onAttach and read in onViewCreated and pushOpenLiveStream, so both must run after
     * attach or the lateinit read throws.
     */
    private lateinit var dataLayer: DataLayer
    private var restClient = RestClient()
    private var utils = Utils()

    val viewModel by viewModel<VideoListViewModel>()
    /**
     * Created on first use, in onViewCreated, and tied to this fragment; the same adapter instance
     * survives view recreation.
     */
    private val videoListAdapter: VideoListAdapter by lazy {
        VideoListAdapter(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val tagManager = TagManager.getInstance(context)
        dataLayer = tagManager.dataLayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called here rather than in onViewCreated, so the first load runs once per fragment
        // instance and not again each time the view is rebuilt; the observers added later receive
        // whatever state it has produced.
        viewModel.update()
    }

    @SuppressLint("DefaultLocale")
    override
    /**
     * Every cast to MainActivity assumes that activity hosts this fragment and throws otherwise.
     * The header is set to "Video" each time the menu is built.
     */
    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.f(false)
        (activity as MainActivity).supportActionBar?.a(" ")
        (activity as MainActivity).updateHeader(false, "Video")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag onCreateOptionsMenu is never called, so the header above would not be
        // set.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_menu_video_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ChipGroup>(ViewIds.videoChipList)
            .setOnCheckedChangeListener { group, checkedId ->
                val channel = (group.findViewById<Chip>(checkedId) ?: return@setOnCheckedChangeListener).tag as String
                viewModel.setVideoChannel(channel)
                viewModel.update()
            }

        requireView().findViewById<Chip>(ViewIds.chipLiveStreaming).setOnClickListener {
            getLiveStream()
        }

        requireView().findViewById<RecyclerView>(ViewIds.videoRecyclerView).let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = videoListAdapter
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.videoSwipeRefresh)
                .setOnRefreshListener {
                    viewModel.update()
                    loadDFPAd()
                    (activity as MainActivity).stopLoading()
                }

        // Paging is driven by the adapter: when it reports the end of the list, the view model is
        // asked for more.
        videoListAdapter.onReachEnd = { viewModel.loadMore() }

        // While loading, every channel chip and the live-stream chip are disabled so the channel
        // cannot change mid-request, and they are re-enabled when loading ends.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                requireView().findViewById<ChipGroup>(ViewIds.videoChipList).children
                    .forEach {
                        it.isEnabled = false
                    }

                requireView().findViewById<Chip>(ViewIds.chipLiveStreaming).isEnabled = false
            } else {
                requireView().findViewById<ChipGroup>(ViewIds.videoChipList).children
                    .forEach {
                        it.isEnabled = true
                    }

                requireView().findViewById<Chip>(ViewIds.chipLiveStreaming).isEnabled = true
            }
            // The spinner mirrors the loading flag, so it also shows for loads that were not
            // started by a pull.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.videoSwipeRefresh)
                .isRefreshing = isLoading

            // error load data
            if (viewModel.updateError)
                (activity as MainActivity).showError("Category Video Lists", viewModel.error.message, viewModel.error.code)
        })
        viewModel.dataState.observe(viewLifecycleOwner, Observer {
            videoListAdapter.update(it)
        })

        // DataLayer
        dataLayer.a("openScreen", DataLayer.a(
            "screen_name", "Category Video Lists",
            "screen_category", " ", "content_title", " ", "content_author", " ", "content_category", " ",
            "content_subcategory", " ", "content_tag", " ", "content_editor", " ",
            "content_lipsus", " ", "content_source", " ", "article_length", " ",
            "content_type", " ", "content_publishedDate", " ", "image_url", " ", "source_referrer", " ", "url_page", " ",
            "kmp_uid", Pagination.getUid(),
            "kmp_lgn", Pagination.getLoginStatus()))

        // The ad and the stop of the host's loading indicator run once per view creation; a
        // pull-to-refresh repeats both.
        loadDFPAd()
        (activity as MainActivity).stopLoading()
    }

    private fun getLiveStream() {
        // If the API service is null no request is made and nothing is shown.
        val callLiveStream = restClient.apiService?.getLiveStream() ?: return
        callLiveStream.enqueue(object : Callback<JsonElement> {

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                // The callback can arrive after the fragment is detached; without this guard
                // resources and requireContext would throw.
                if (!isAdded) return
                if (response.isSuccessful) {
                    try {
                        // The body is turned back into text and reparsed. A null body becomes the
                        // text "null", which parses to a JSON null; asJsonObject then throws and
                        // the catch shows the retry dialog.
                        val result = JsonParser().parse(response.body().toString())

                        result.asJsonObject.run {
                            get("content_streaming_source_status").asString
                                .let {
                                    // Compared case-insensitively, so "Y" and "y" both mean a
                                    // stream is on; any other status gets the retry dialog. A
                                    // missing field throws on asString and also ends in the catch.
                                    when (it.toLowerCase()) {
                                        "y" -> {
                                            val liveStreamType = get("content_streaming_source_type").asString
                                            val liveStreamCode = get("content_streaming_source_code").asString

                                            // Both sides of the non-short-circuit or are
                                            // evaluated; a blank type or a blank code is enough
                                            // for the retry dialog.
                                            if (liveStreamType.isNullOrBlank() or liveStreamCode.isNullOrBlank())
                                                showDialog(1)
                                            else
                                                when (liveStreamType?.toLowerCase()) {
                                                    "youtube" -> {
                                                        // The analytics event is pushed before the player
                                                        // starts, for both stream types.
                                                        pushOpenLiveStream()
                                                        // the developer key is split across three string resources
                                                        val intent = YouTubeStandalonePlayer.createVideoIntent(
                                                            context as Activity,
                                                            resources.getString(R.string.yak_1) + resources.getString(R.string.yak_2) + resources.getString(
                                                                R.string.yak_3
                                                            ),
                                                            liveStreamCode, 0, true, true
                                                        )
                                                        (context as MainActivity).startActivity(intent)
                                                    }
                                                    "dailymotion" -> {
                                                        pushOpenLiveStream()
                                                        // The player activity receives the stream code
                                                        // together with a "livestreaming" type marker.
                                                        val intent = Intent(context as MainActivity, DailymotionActivity::class.java)
                                                        intent.putExtra("videoType", "livestreaming")
                                                        intent.putExtra("videoCode", liveStreamCode)
                                                        (context as MainActivity).startActivity(intent)
                                                    }
                                                }
                                        }
                                        else -> {
                                            showDialog(1)
                                        }
                                    }
                                }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showDialog(1)
                    }

                    // Stops here so a successful response that was already handled, including its
                    // own dialogs, does not also reach the generic dialog below.
                    return
                }

                showDialog(1)
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                if (!isAdded) return
                // Splits transport failures: if the device is online the user is asked to try
                // again, otherwise the no-connection message is shown.
                if (utils.isOnline(requireContext())) {
                    showDialog(1)
                } else {
                    showDialog(0)
                }
            }
        })
    }

    private fun loadDFPAd() {
        // Clears the container first so repeated refreshes replace the banner instead of stacking
        // new ones.
        requireView().findViewById<RelativeLayout>(ViewIds.videoAdView).removeAllViews()
        val adView = PublisherAdView(context)
        adView.adUnitId = "/00000000/YOUR_AD_UNIT_ID"
        adView.setAdSizes(AdSize.g, AdSize.i)

        AdViewHelper.attach(adView)
        // The listener overrides nothing, so ad load results have no effect on the screen.
        adView.adListener = object : AdListener() {
        }

        requireView().findViewById<RelativeLayout>(ViewIds.videoAdView).addView(adView)
    }

    /**
     * Same event shape as the screen event in onViewCreated, but with the live-stream screen name
     * and "Video" as the category.
     */
    private fun pushOpenLiveStream() {
        dataLayer.a("openScreen", DataLayer.a(
            "screen_name", "Northwind Live Streaming",
            "screen_category", "Video", "content_title", " ", "content_author", " ", "content_category", " ",
            "content_subcategory", " ", "content_tag", " ", "content_editor", " ",
            "content_lipsus", " ", "content_source", " ", "article_length", " ",
            "content_type", " ", "content_publishedDate", " ", "image_url", " ", "source_referrer", " ", "url_page", " ",
            "kmp_uid", Pagination.getUid(),
            "kmp_lgn", Pagination.getLoginStatus()))
    }

    private fun showDialog(errorType: Int) {
        // 0 means no connection; 1 and any other value fall back to the try-again text.
        val messageRes = when (errorType) {
            0 -> resources.getString(R.string.errormessage_noconnection)
            1 -> resources.getString(R.string.errormessage_tryagain)
            else -> resources.getString(R.string.errormessage_tryagain)
        }

        // requireContext throws if the fragment is detached; callers in the network callback reach
        // it only after the isAdded checks.
        d.d.b.d.r.b_2(requireContext(), R.style.DialogType2Blue)
                .b_6(R.string.dialog_video_error_title)
                .a_7(messageRes)
                .a_8("Ok") { _, _ ->
        }.c()
    }

}
