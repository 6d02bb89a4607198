/*
 * Shows a full-screen, swipeable gallery of the images passed in the fragment arguments, one
 * zoomable image per page, with dot indicators, an "n/total" counter and a description overlay
 * that can be expanded. onCreateView builds the view binding by hand. onViewCreated wires up the
 * pager adapter, the tab mediator and a page callback, and onDestroyView takes all three down
 * again before it clears the binding. Each page change rewrites the description and counter,
 * collapses the overlay and calls checkDescriptionExpansion to decide whether the toggle shows.
 * The action bar is hidden in onResume and shown again in onStop, and shareTo reads the link
 * arguments, logs the share and opens the share dialog.
 */
package com.belneza.kompas.official.detail.subpages.imagedetail

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragmentDirections
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.util.ZoomableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.ImageDetailClickListener
import unnamed.AppsFlyerLogEvent
import com.belneza.kompas.official.databinding.FragmentImageDetailViewBinding
import com.belneza.kompas.official.databinding.ItemImageDetailBinding

/**
 * The hosting activity must be a MainActivity, because onResume and onStop cast requireActivity()
 * to it.
 */
class ImageDetailViewFragment : Fragment() {

    private lateinit var appsFlyerLogEvent: AppsFlyerLogEvent
    /**
     * Holds a value only between onCreateView and onDestroyView. The binding getter throws if it
     * is read outside that window.
     */
    private var _binding: FragmentImageDetailViewBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept as fields so that onDestroyView can detach the mediator and unregister the callback
     * from the pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * These argument reads are lazy, so each is read once on first use. A missing key, or missing
     * arguments altogether, gives null.
     */
    private val urlPage by lazy { arguments?.getString("urlPage") }

    private val imageUrl by lazy { arguments?.getString("imageUrl") }

    private val title by lazy { arguments?.getString("title") }

    private val channel by lazy { arguments?.getString("channel") }

    /**
     * Falls back to 0 both when the key is absent and when there is no arguments bundle at all.
     */
    private val initialPosition by lazy { arguments?.getInt("position", 0) ?: 0 }

    private var logEvent = Analytics

    private val dummyImageList = listOf(
        DetailItemUiModel.DetailImage(
            imageUrl = "https://picsum.photos/600/400",
            description = "Ratio 3:2 Dummy Image Description. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
        ),
        DetailItemUiModel.DetailImage(
            imageUrl = "https://picsum.photos/800/400",
            description = "Ratio 2:1 Dummy Image Description. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat."
        ),
        DetailItemUiModel.DetailImage(
            imageUrl = "https://picsum.photos/600/800",
            description = "Ratio 3:4 Dummy Image Description. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur."
        ),
        DetailItemUiModel.DetailImage(
            imageUrl = "https://picsum.photos/500/500",
            description = "Ratio 1:1 Dummy Image Description. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."
        ),
        DetailItemUiModel.DetailImage(
            imageUrl = "https://picsum.photos/400/500",
            description = "Ratio 4:5 Dummy Image Description. Sed ut perspiciatis unde omnis iste natus error sit voluptatem accusantium doloremque laudantium."
        ),
    )

    @Suppress("DEPRECATION")
    private val listImage by lazy {
        // API 33 added the class-typed getter. Older releases only have the deprecated untyped
        // overload, which is why the whole property carries the deprecation suppression.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("listImage", DetailItemUiModel.DetailImage::class.java)
        } else {
            arguments?.getParcelableArrayList<DetailItemUiModel.DetailImage>("listImage")
        }
    }

    // Shows the "view more" toggle only when the description text is ellipsized.
    fun checkDescriptionExpansion() {
        // Returns early when the view has already been destroyed.
        val currentBinding = _binding ?: return
        // Posted so that the check runs after the new text has been laid out. Before layout,
        // tvDescription.layout can be null or out of date.
        currentBinding.tvDescription.post {
            // The binding is read again inside the post, because the view may be destroyed between
            // scheduling and running.
            val postedBinding = _binding ?: return@post
            val layout = postedBinding.tvDescription.layout ?: return@post
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                // The toggle depends on whether the last laid-out line is cut short. For example,
                // with maxLines 2 and text that needs four lines, line index 1 reports an ellipsis
                // count above zero, so the toggle becomes visible.
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                postedBinding.tvToggleDescription.visibility =
                    if (ellipsisCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appsFlyerLogEvent = AppsFlyerLogEvent(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_image_detail_view, container, false)

        // missingId always names the view being looked up, so when the chain stops, the exception
        // names the first view that is missing. If btnShare is absent, for example, the message
        // names R.id.btnShare.
        var missingId = R.id.btnClose
        val btnClose = root.findViewById<ImageButton>(R.id.btnClose)
        if (btnClose != null) {
            missingId = R.id.btnShare
            val btnShare = root.findViewById<ImageButton>(R.id.btnShare)
            if (btnShare != null) {
                missingId = R.id.descriptionContainer
                val descriptionContainer = root.findViewById<ConstraintLayout>(R.id.descriptionContainer)
                if (descriptionContainer != null) {
                    missingId = R.id.dotIndicator
                    val dotIndicator = root.findViewById<TabLayout>(R.id.dotIndicator)
                    if (dotIndicator != null) {
                        missingId = R.id.imagePager
                        val imagePager = root.findViewById<ViewPager2>(R.id.imagePager)
                        if (imagePager != null) {
                            missingId = R.id.tvDescription
                            val tvDescription = root.findViewById<TextView>(R.id.tvDescription)
                            if (tvDescription != null) {
                                missingId = R.id.tvIndex
                                val tvIndex = root.findViewById<TextView>(R.id.tvIndex)
                                if (tvIndex != null) {
                                    missingId = R.id.tvToggleDescription
                                    val tvToggleDescription = root.findViewById<TextView>(R.id.tvToggleDescription)
                                    if (tvToggleDescription != null) {
                                        // The binding is built by hand from the views found above.
                                        // The root must be a ConstraintLayout, or the cast fails.
                                        _binding = FragmentImageDetailViewBinding(
                                            root as ConstraintLayout,
                                            btnClose,
                                            btnShare,
                                            descriptionContainer,
                                            dotIndicator,
                                            imagePager,
                                            tvDescription,
                                            tvIndex,
                                            tvToggleDescription
                                        )

                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).supportActionBar?.hide()

        logEvent.logScreenView(
            "foto_artikel_click",
            "read_page",
            "artikel",
            "Click Foto Detail"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local copy is the one that the click and page lambdas capture. They therefore keep
        // this view's binding, which is why the callback is unregistered in onDestroyView.
        val binding: FragmentImageDetailViewBinding = binding

        // The same listener type is used for btnShare, with 1 as the second argument instead of 0.
        binding.btnClose.setOnClickListener(ImageDetailClickListener(this, 0))

        // Shared by the toggle listener and the page callback. A page change sets it back to
        // false, so the next tap on the toggle expands the overlay again.
        var isExpanded = false

        binding.tvToggleDescription.setOnClickListener {
            isExpanded = !isExpanded
            val params = binding.descriptionContainer.layoutParams as ConstraintLayout.LayoutParams
            // While the overlay is expanded and fills the parent, swiping is turned off so the
            // pager cannot change page underneath it.
            if (isExpanded) {
                binding.tvDescription.maxLines = Int.MAX_VALUE
                binding.tvToggleDescription.text = getString(R.string.show_less)
                binding.descriptionContainer.setBackgroundColor(Color.parseColor("#99121212"))
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.imagePager.isUserInputEnabled = false
            } else {
                binding.tvDescription.maxLines = 2
                binding.tvToggleDescription.text = getString(R.string.view_more)
                binding.descriptionContainer.setBackgroundColor(Color.parseColor("#99000000"))
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.imagePager.isUserInputEnabled = true
            }
            // The params are assigned back so that the height change takes effect and triggers a
            // new layout.
            binding.descriptionContainer.layoutParams = params
        }

        binding.btnShare.setOnClickListener(ImageDetailClickListener(this, 1))

        // When there is no "listImage" argument, the pager is empty, both indicators are hidden
        // and no description is set.
        val images: List<DetailItemUiModel.DetailImage> = listImage ?: emptyList()

        // With a single image, neither the dots nor the counter are shown.
        binding.dotIndicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE

        binding.tvIndex.visibility = if (images.size > 1) View.VISIBLE else View.GONE

        binding.imagePager.adapter = ImagePagerAdapter(images)

        // The adapter must be set first. ViewPager2 ignores setCurrentItem while it has no items
        // and limits the index to the adapter's range. The false argument jumps straight to the
        // page without a smooth scroll.
        binding.imagePager.setCurrentItem(initialPosition, false)

        // The tabs only act as dot indicators, so they need no configuration
        tabLayoutMediator = TabLayoutMediator(
            binding.dotIndicator,
            binding.imagePager
        ) { _, _ -> }.also { it.attach() }

        if (images.isNotEmpty()) {
            binding.tvDescription.text = images[initialPosition].description
            // The counter is 1-based. For example, initialPosition 2 with five images shows "3/5".
            binding.tvIndex.text = String.format(
                Locale.getDefault(),
                "%d/%d",
                initialPosition + 1,
                images.size
            )

            checkDescriptionExpansion()
        }

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each new page starts collapsed, matching the collapsed branch of the toggle
                // listener, and then checks again whether its own text needs the toggle.
                binding.tvDescription.text = images[position].description

                binding.tvIndex.text =
                    String.format(Locale.getDefault(), "%d/%d", position + 1, images.size)

                isExpanded = false

                binding.tvDescription.maxLines = 2

                binding.tvToggleDescription.text = getString(R.string.view_more)

                binding.descriptionContainer.setBackgroundColor(
                    android.graphics.Color.parseColor(
                        "#99000000"
                    )
                )

                binding.imagePager.isUserInputEnabled = true

                val params = binding.descriptionContainer.layoutParams as ConstraintLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.descriptionContainer.layoutParams = params

                checkDescriptionExpansion()
            }
        }.also { it ->
            binding.imagePager.registerOnPageChangeCallback(
                it
            )
        }
    }

    override fun onDestroyView() {
        // This runs before _binding is cleared, because it still reads binding. Unregistering
        // stops the callback from writing to views that are being destroyed.
        onPageChangeCallback?.let {
            binding.imagePager.unregisterOnPageChangeCallback(
                it
            )
        }
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Removing the adapter lets go of the view holders that the pager still holds.
        binding.imagePager.adapter = null
        super.onDestroyView()
        // Cleared last, after super.onDestroyView(), so that every step above can still use
        // binding.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).supportActionBar?.show()
        (requireActivity() as MainActivity).binding.mainContainer.visibility = View.VISIBLE
    }

    fun shareTo() {
        // The coroutine uses the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing is shared if urlPage is null or blank, or if title, imageUrl or channel is
            // missing. In those cases the method returns without logging or navigating.
            val urlPage = urlPage ?: return@launch
            if (urlPage.isBlank()) return@launch

            val title = title ?: return@launch
            val imageUrl = imageUrl ?: return@launch
            val channel = channel ?: return@launch

            // Starts a Glide preload of the image as a bitmap before the share is logged and the
            // dialog opens.
            withContext(Dispatchers.IO) {
                Glide.with(requireContext())
                    .asBitmap()
                    .load(imageUrl)
                    .preload()
            }

            appsFlyerLogEvent.logShare(urlPage)

            // Uses an action from DetailFragmentDirections, so this fragment's nav controller must
            // be able to resolve that action from its current destination.
            findNavController().navigate(
                DetailFragmentDirections.navigateToShareDialog(
                    title,
                    urlPage,
                    imageUrl,
                    channel
                )
            )
        }
    }

    companion object {
        /**
         * These static entry points take the fragment and the clicked view, and neither method
         * uses the view.
         */
        @JvmStatic
        fun onBackClick(fragment: ImageDetailViewFragment, view: View) {
            // Does nothing when the fragment is not attached, because activity is then null.
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        @JvmStatic
        fun onShareClick(fragment: ImageDetailViewFragment, view: View) = fragment.shareTo()
    }

    inner class ImagePagerAdapter(
        private val images: List<DetailItemUiModel.DetailImage>
    ) : RecyclerView.Adapter<ImagePagerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            // Uses the same missingId lookup pattern as onCreateView, for the image and the
            // progress bar of each page.
            val root = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_image_detail, viewGroup, false)

            var missingId = R.id.ivDetail
            val ivDetail = root.findViewById<ZoomableImageView>(R.id.ivDetail)
            if (ivDetail != null) {
                missingId = R.id.progressBar
                val progressBar = root.findViewById<ProgressBar>(R.id.progressBar)
                if (progressBar != null) {
                    return ViewHolder(
                        ItemImageDetailBinding(
                            root as ConstraintLayout,
                            ivDetail,
                            progressBar
                        )
                    )
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Every bind resets the zoom state and starts a new Glide load for the image at that
            // position.
            holder.bind(images[position], position, images.size)
        }

        override fun getItemCount() = images.size

        inner class ViewHolder(
            private val itemBinding: ItemImageDetailBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * Holders are recycled between pages, so everything a previous image left behind is
             * reset before the new load starts.
             */
            fun bind(item: DetailItemUiModel.DetailImage, currentPosition: Int, totalCount: Int) {
                val itemBinding = this.itemBinding

                val ivDetail: ZoomableImageView = itemBinding.ivDetail

                // Reset the zoom state left over from a recycled item
                ivDetail.currentZoom = 1f

                // The scaled size is cleared together with the zoom, so no size from the previous
                // image carries over.
                ivDetail.scaledImageWidth = 0f
                ivDetail.scaledImageHeight = 0f

                // Asks for a new measure and redraw so that the reset values take effect before
                // the new image arrives.
                ivDetail.requestLayout()

                ivDetail.invalidate()

                // Stays visible until one of the listener callbacks below hides it, whether the
                // load succeeds or fails.
                itemBinding.progressBar.visibility = View.VISIBLE

                // The request sets a 30000 ms HTTP timeout and shows the placeholder drawable
                // while the image loads.
                Glide.with(ivDetail.context)
                    .load(item.imageUrl)
                    .set(HttpGlideUrlLoader.TIMEOUT, 30000)
                    .placeholder(R.drawable.big_logo_kompascom_blackwhite)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBinding.progressBar.visibility = View.GONE
                            // Returning false leaves Glide to finish the request as usual, so it
                            // still handles the failure on the target itself.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBinding.progressBar.visibility = View.GONE
                            // Returning false lets Glide put the loaded drawable into ivDetail
                            // itself.
                            return false
                        }
                    })
                    .into(ivDetail)
            }
        }
    }
}
