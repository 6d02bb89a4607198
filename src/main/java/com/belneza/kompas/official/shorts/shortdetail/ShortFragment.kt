/*
 * Shows shorts in a ViewPager2 and keeps the selected page's player playing. onCreate builds an ad
 * view when the user is not subscribed and ads are allowed, and starts the first shorts request
 * unless the repository is already loading. onViewCreated merges the view model's items with the
 * dataSource flag in a MediatorLiveData, inserts ad items once the flag is true, and submits the
 * result to the adapter; the first list also picks the start page from the navigation arguments.
 * currentPosition links the page callback, playCurrent, onPause and onResume, which each look up
 * the holder at that position in the pager's inner RecyclerView and set playWhenReady.
 */
package com.belneza.kompas.official.shorts.shortdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.shorts.data.ShortRepository
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionClickListener
import unnamed.AdItem
import unnamed.AdLoadListener
import unnamed.AdRequester
import unnamed.ApiCallback
import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.FragmentIndexBinding
import unnamed.FragmentLambda
import unnamed.NavigationHelper
import unnamed.ShortCallback
import unnamed.ShortItem
import unnamed.ShortViewHolder
import unnamed.ShortViewModel
import unnamed.ShortsAdapter
import unnamed.VideoShortItem
import unnamed.ViewFinder

class ShortFragment : Fragment() {

    /**
     * Assigned in onCreateView only when the close button, share button and pager are all found;
     * firstView, secondView and thirdView hold those three views in that order.
     */
    lateinit var binding: FragmentIndexBinding
    /**
     * Set only on the ad branch of onCreate, so onDestroy checks isInitialized first and the
     * interleave reads it only after dataSource has reported true.
     */
    lateinit var adsView: LinearLayout
    /**
     * Adapter position of the page whose player should play; it indexes the combined list, so ad
     * items count too.
     */
    @JvmField
    var currentPosition: Int = 0

    private val viewModel: ShortViewModel by viewModel()
    private val sharedViewModelProvider by lazy(FragmentLambda(this, 13))

    private val shortsAdapter by lazy { ShortsAdapter() }
    /**
     * Ad-ready flag merged with the items in onViewCreated: true switches to the interleaved list,
     * false or null keeps the plain shorts. It is internal, so it can be set from outside this
     * class.
     */
    internal val dataSource = MutableLiveData<Boolean>()

    fun getAdapter(): ShortsAdapter {
        return shortsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            val linearLayout = LinearLayout(requireContext())
            val adView = AdManagerAdView(requireContext())
            adView.adUnitId = "/00000000/AD_UNIT_PLACEHOLDER/rolls/"
            adView.setAdSizes(
                AdSize.MEDIUM_RECTANGLE,
                AdSize(300, 600),
                AdSize(320, 480)
            )
            adView.adListener = AdLoadListener(this, 0)

            // The request starts before the view is attached; the wrapping layout is what each
            // AdItem later carries into the list.
            AdRequester.request(adView)
            linearLayout.addView(adView)
            adsView = linearLayout
        }

        // The shorts are requested only once per repository
        val repository = viewModel.repository
        val response = ShortCallback(viewModel, 0)
        val responses = ShortCallback(viewModel, 1)
        // isLoading is raised before the call is enqueued, so a later onCreate on the same
        // repository skips the request even while the first is still in flight.
        if (!repository.isLoading) {
            repository.isLoading = true
            // Requests page 1 sized by ShortRepository.LIMIT; both ShortCallbacks wrap the view
            // model, so ApiCallback reports back through it.
            repository.api.apiService?.getShorts(1, ShortRepository.LIMIT)?.enqueue(ApiCallback(repository, responses, response, 3))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_short, container, false)
        // id always holds the ID being looked up, so the error names the first missing view; with
        // the close button present but no share button, it reports shortFragmentShare.
        var id = R.id.shortFragmentClose
        val closeButton = ViewFinder.findChildViewById(R.id.shortFragmentClose, view) as ImageButton?
        if (closeButton != null) {
            id = R.id.shortFragmentShare
            val shareButton = ViewFinder.findChildViewById(R.id.shortFragmentShare, view) as ImageButton?
            if (shareButton != null) {
                id = R.id.viewPagerVideos
                val pager = ViewFinder.findChildViewById(R.id.viewPagerVideos, view) as ViewPager2?
                if (pager != null) {
                    val layout = view as ConstraintLayout
                    binding = FragmentIndexBinding(layout, closeButton, shareButton, pager, 17)
                    return layout
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
        // With a null view, binding stays unset and onViewCreated does not run.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::adsView.isInitialized) (adsView.getChildAt(0) as? AdManagerAdView)?.destroy()
        // Child 0 of a ViewPager2 is its internal RecyclerView. Only attached holders answer
        // findViewHolderForAdapterPosition, so looping over every adapter position releases the
        // pages currently laid out.
        val recyclerView = (binding.thirdView as ViewPager2).getChildAt(0) as? RecyclerView
        for (i in 0 until getAdapter().itemCount) {
            recyclerView?.findViewHolderForAdapterPosition(i)?.let { holder ->
                (holder as? ShortViewHolder)?.let { ShortsAdapter.release(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val recyclerView = (binding.thirdView as ViewPager2).getChildAt(0) as? RecyclerView
        // Only the current page is paused; pages left earlier were already paused by pageCallback.
        recyclerView?.findViewHolderForAdapterPosition(currentPosition)?.let { holder ->
            (holder as? ShortViewHolder)?.player?.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).supportActionBar?.hide()
        }
        val recyclerView = (binding.thirdView as ViewPager2).getChildAt(0) as? RecyclerView
        recyclerView?.findViewHolderForAdapterPosition(currentPosition)?.let { holder ->
            (holder as? ShortViewHolder)?.player?.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).supportActionBar?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            (thirdView as ViewPager2).adapter = getAdapter()
            (firstView as ImageButton).setOnClickListener { NavigationHelper.findNavController(this@ShortFragment).navigateUp() }
            (secondView as ImageButton).setOnClickListener(ActionClickListener(4, binding, this@ShortFragment))
        }

        val mediatorLiveData = MediatorLiveData<List<Any>>()
        var shortsData: List<ShortItem>? = null
        var isAdReady: Boolean? = null

        // Once an ad has loaded, an ad item is inserted after every second short
        fun applyAdInterleave() {
            val data = shortsData
            if (!data.isNullOrEmpty()) {
                if (isAdReady == true) {
                    val combinedList = ArrayList<Any>()
                    // With five shorts s0 to s4 the list becomes s0, s1, s2, ad, s3, s4, ad, since
                    // an ad follows each even index above zero. Every AdItem wraps the same
                    // adsView.
                    shortsData?.mapIndexed { index, shortItem ->
                        combinedList.add(shortItem)
                        if (index % 2 == 0 && index != 0) {
                            combinedList.add(AdItem(adsView))
                        }
                    }
                    mediatorLiveData.value = combinedList
                    return
                }
                // A null or empty shorts list emits nothing.
                mediatorLiveData.value = data
            }
        }

        mediatorLiveData.addSource(viewModel.items) { items ->
            shortsData = items
            applyAdInterleave()
        }
        mediatorLiveData.addSource(dataSource) { isReady ->
            isAdReady = isReady
            applyAdInterleave()
        }
        (binding.thirdView as ViewPager2).registerOnPageChangeCallback(pageCallback)
        // Local to this view, so the start page is chosen once per created view and later lists
        // are only resubmitted.
        var startApplied = false
        mediatorLiveData.observe(viewLifecycleOwner) { items ->
            getAdapter().submitList(items)
            if (startApplied) return@observe
            startApplied = true
            // On the first list, start on the selected short when it is in the list, else on the first one.
            val args = ShortFragmentArgs.fromBundle(requireArguments())
            val selectedId = args.listVideoId?.getOrNull(args.selectedVideoIndex)
            // indexOfFirst gives -1 when the selected video is absent or the arguments carry no
            // list, and coerceAtLeast turns that into page 0.
            val startIndex = items.indexOfFirst { it is VideoShortItem && it.videoId == selectedId }.coerceAtLeast(0)
            currentPosition = startIndex
            (binding.thirdView as ViewPager2).setCurrentItem(startIndex, false)
            playCurrent()
        }
    }

    /**
     * Pauses the page that is left and plays the one that comes up.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val recyclerView = (binding.thirdView as ViewPager2).getChildAt(0) as? RecyclerView
            (recyclerView?.findViewHolderForAdapterPosition(currentPosition) as? ShortViewHolder)?.player?.playWhenReady = false
            currentPosition = position
            playCurrent()
        }
    }

    /**
     * Plays the page at currentPosition once the pager has laid it out.
     */
    private fun playCurrent() {
        val pager = binding.thirdView as ViewPager2
        // Posting waits until the pager has handled its pending layout, so a just-selected page's
        // holder can be found; if it is still not attached, nothing plays.
        pager.post {
            val recyclerView = pager.getChildAt(0) as? RecyclerView
            (recyclerView?.findViewHolderForAdapterPosition(currentPosition) as? ShortViewHolder)?.player?.playWhenReady = true
        }
    }
}
