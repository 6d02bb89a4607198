/*
 * Shows a vertical list of video entries sorted by position, with pull-to-refresh, an optional ad
 * banner and navigation to detail or list screens. The view model is asked to update on creation
 * and on each refresh. Its loading state drives the refresh spinner, and its data state feeds both
 * the adapter and the activity-scoped shared video list. The enter transition is postponed when
 * the view is created and released after the first data emission, or after 150 ms at most.
 * getLiveStream requests a REST endpoint, reads the body as JSON and either opens the detail
 * screen for a YouTube source or shows an error dialog.
 */
package com.belneza.kompas.official.menu.pages.video

import A3.F_2
import A3.G_2
import A3.L_2

import G1.O1_2
import G1.T1_2
import G1.U1_2

import I1.e_2

import W1.y0_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.belneza.kompas.official.MainActivity
import com.google.android.gms.ads.AdSize

import java.util.Calendar
import java.util.concurrent.TimeUnit

import o0.d_2

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import u5.k_2
import u5.p_2

import y4.b_2

class VideoIndexFragment : Fragment() {

    private var utils = L_2()
    private var restClient = e_2()

    val viewModel: VideoIndexViewModel by viewModel()

    val sharedViewModel: VideoSharedViewModel by activityViewModel()
    /**
     * Cleared after the first data emission, so the postponed transition is started only once even
     * though dataState keeps emitting.
     */
    private var transitionPostponed = true

    private lateinit var fragmentMenuVideoIndexBinding: y0_2

    /**
     * Created lazily on first access and kept for the fragment instance, so a recreated view
     * reuses the same adapter.
     */
    private val videoIndexAdapter by lazy {
        VideoIndexAdapter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested in onCreate rather than onViewCreated, so recreating the view alone does not
        // reload the data.
        viewModel.update()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        val activity = activity as MainActivity
        val supportActionBar = activity.o0()
        if (supportActionBar!=null) { supportActionBar.t(false) }
        val activity2 = this.activity as MainActivity
        val supportActionBar2 = activity2.o0()
        if (supportActionBar2!=null) { supportActionBar2.y(" ") }

        MainActivity.R2(this.activity as MainActivity, false, "Video", false, 4, null)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
        fragmentMenuVideoIndexBinding = y0_2.c(inflater, container, false)
        return fragmentMenuVideoIndexBinding.b()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts after the first emission draws, or after 150 ms if no emission arrives first, so
        // the screen does not animate in empty.
        postponeEnterTransition(150, TimeUnit.MILLISECONDS)

        fragmentMenuVideoIndexBinding.c.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fragmentMenuVideoIndexBinding.c.adapter = videoIndexAdapter

        // Pull to refresh reloads the videos and the ad
        fragmentMenuVideoIndexBinding.d.setOnRefreshListener {
                viewModel.update()
                if(!F_2.K() && F_2.c()) loadDFPAd()
        }

        // Bound to the view lifecycle so these observers stop once the binding's view is
        // destroyed.
        viewModel.loadingState.h(viewLifecycleOwner,  {
            fragmentMenuVideoIndexBinding.d.isRefreshing = it
        })

        viewModel.dataState.h(viewLifecycleOwner, {
            // Empty emissions are ignored, so the adapter and the shared list keep their previous
            // content.
            if (it.isNotEmpty()) {
                // Ascending by position, e.g. positions 3, 1, 2 are shown as 1, 2, 3; toList hands
                // the adapter its own list instance.
                val newData = it.sortedBy { itModel -> itModel.position }
                videoIndexAdapter.submitList( newData.toList() )

                // Replaces the shared list's contents wholesale, so other screens see the same
                // order as the adapter.
                sharedViewModel.videoList.clear()
                sharedViewModel.videoList.addAll(newData)
            }

            // Checked on every emission, including empty ones, so an empty first result still
            // releases the transition.
            if (transitionPostponed) {
                (view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
                transitionPostponed = false
            }
        })

        if(!F_2.K() && F_2.c()) loadDFPAd()
    }

    private fun loadDFPAd() {

        // Clears the previous banner so repeated refreshes replace the ad rather than stacking it.
        fragmentMenuVideoIndexBinding.b.removeAllViews()

        val activity = requireContext()

        val adIDs = arrayOf(AdSize.i, AdSize.k)

        val dfpAd = G_2(activity, "Video Index", "TOP", "/00000000/YOUR_AD_UNIT_ID", adIDs)
        dfpAd.b()
        // b() is called on the ad before its view is added to the container.
        fragmentMenuVideoIndexBinding.b.addView(dfpAd.a())
    }

    private fun showDialog(action:Int) {
        // Action 0 selects one message and any other value selects the second; the Ok button only
        // dismisses.
        val message = if (action == 0) resources.getString(T1_2.E) else resources.getString(
            T1_2.G)
        b_2(requireContext(), U1_2.c)
            .z(T1_2.A)
            .s(message).x("Ok") { _,_ -> }
            .k()
    }

    fun getLiveStream() {

        // If either call returns null, nothing is enqueued and no dialog appears.
        val call2 = restClient.g()?.m()
        call2?.enqueue(object: Callback<k_2> {
            override fun onFailure(call: Call<k_2>, t: Throwable) {
                    // The callback can arrive after detachment; without a context it returns
                    // silently, otherwise utils.o picks dialog 0 or 1.
                    val context = context ?: return
                    if (utils.o(context)) showDialog(0)
                    else showDialog(1)
            }

            override fun onResponse(call: Call<k_2>, response: Response<k_2>)  {
                // Stops here if the fragment is no longer added, since the code below uses its
                // resources.
                if (!isAdded) return
                if (response.isSuccessful) {
                    try {
                        // A null body becomes the text "null"; any exception while parsing or
                        // reading fields is caught below and shown as dialog 1.
                        val responseREST = "${response.body()}"
                        val jsonObj = p_2().a(responseREST).i()

                        val validateLiveStream = jsonObj.u("content_streaming_source_status").k()
                        // Compared case-insensitively, so "Y" and "y" both enable the live stream.
                        if (validateLiveStream.lowercase() == "y") {
                            val sourceType = jsonObj.u("content_streaming_source_type").k()
                            val sourceCode = jsonObj.u("content_streaming_source_code").k()
                            if (sourceType.isNullOrBlank() || sourceCode.isNullOrBlank()) showDialog(1)
                            else {
                                if (sourceType.lowercase() == "youtube") {
                                    // The detail screen gets the source code as video_id and the
                                    // current time as its date.
                                    openDetailVideo(Bundle().apply {
                                        putString("thumb", "")
                                        putString("title", "Live Stream")
                                        putSerializable("date", Calendar.getInstance().time)
                                        putString("editor", null)
                                        putString("video_id", sourceCode)
                                        putString("description", " ")
                                    })
                                }
                                else if (sourceType.lowercase() == "dailymotion") {
                                }
                            }
                        }
                        else showDialog(1)
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                        showDialog(1)
                    }
                }
                else showDialog(1)
            }
        })
    }

    fun openDetailVideo(videoData:Bundle) {
        try {
            // Navigation exceptions are printed and swallowed, leaving the current screen in
            // place.
            d_2.a(this).N(O1_2.E6, videoData)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openVideoList(channel: String, tag: String, viewId: Int) {

        try {
            val navController = d_2.a(this)
            // Channel, tag and viewId travel as arguments to the video list destination.
            val videoListBundle = VideoIndexFragmentDirections.navigateToVideoList(channel, tag, viewId)
            navController.R(videoListBundle)
        } catch (e : Exception) { e.printStackTrace() }
    }
}
