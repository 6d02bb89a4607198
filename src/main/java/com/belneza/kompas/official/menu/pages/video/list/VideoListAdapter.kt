/*
 * Shows a list of VideoListItemUiModel entries, picking a row layout from each entry's viewType:
 * banner ad, video, loading or error. Only video rows are bound with data. A click on one builds a
 * Bundle and hands it to a per-holder callback, which onCreateViewHolder wires to
 * fragment.openDetailVideo. Whenever a loading row is attached to the window, onReachEnd is fired
 * so the owner can react to the end of the list. Diffing treats items as the same only when they
 * are equal.
 */
package com.belneza.kompas.official.menu.pages.video.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.AdGoogleBannerBinding
import com.belneza.kompas.official.databinding.ErrorItemBinding
import com.belneza.kompas.official.databinding.IndexItemLoadingBinding
import com.belneza.kompas.official.databinding.VideoListItemBinding
import com.belneza.kompas.official.menu.pages.video.data.VideoListItemUiModel
import com.belneza.kompas.official.utils.CommonUtil

class VideoListAdapter(val fragment: VideoListFragment) :
    ListAdapter<VideoListItemUiModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Set by the owner; while it is null, reaching a loading row does nothing.
     */
    var onReachEnd: (() -> Unit)? = null

    /**
     * A null item yields 0, which onCreateViewHolder turns into a loading row unless 0 equals one
     * of the listed ViewType values.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad, loading and error rows need no binding; they show their inflated layout as is.
        when (holder) {
            is VideoItemViewHolder -> {
                // The cast assumes only VideoListItem entries report the video view type; any
                // other model at such a position would throw ClassCastException.
                val item = getItem(position) as VideoListItemUiModel.VideoListItem
                holder.videoItemTitle.text = item.title
                holder.videoItemDate.text = CommonUtil.isoFormattedDate(item.date)
                // The listener is replaced on every bind, so a recycled holder opens the item it
                // currently shows.
                holder.videoItemRoot.setOnClickListener {
                    // These keys are what openDetailVideo receives. The date is stored as the
                    // item's date object, not as formatted text.
                    val bundle = bundleOf(
                        "thumb" to item.thumb,
                        "title" to item.title,
                        "date" to item.date,
                        "editor" to item.editor,
                        "video_id" to item.youtube_id,
                        "description" to item.description
                    )
                    // If the callback is null the click is dropped; onCreateViewHolder sets it for
                    // every video holder.
                    holder.onVideoClick?.invoke(bundle)
                }

                // requireContext throws if the fragment is no longer attached. The divider color
                // shows while the image loads, and the image is center-cropped before its corners
                // are rounded with radius 10.
                Glide.with(fragment.requireContext())
                    .load(item.thumb)
                    .placeholder(R.color.color_divider)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(holder.videoItemThumbnail)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when {
            viewType == VideoListItemUiModel.ViewType.GOOGLE_BANNER_AD.intValue -> {
                val adGoogleBannerBinding = AdGoogleBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DFPAdViewHolder(adGoogleBannerBinding)
            }
            viewType == VideoListItemUiModel.ViewType.VIDEO_LIST_ITEM.intValue -> {
                val videoListItemBinding = VideoListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The callback is wired once per holder, so a rebind only changes the bundle it is
                // given.
                VideoItemViewHolder(videoListItemBinding).apply {
                    onVideoClick = {
                        fragment.openDetailVideo(it)
                    }
                }
            }
            viewType == VideoListItemUiModel.ViewType.LOADING.intValue -> {
                val indexItemLoadingBinding = IndexItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(indexItemLoadingBinding)
            }
            viewType == VideoListItemUiModel.ViewType.ERROR.intValue -> {
                val errorItemBinding = ErrorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoConnectionViewHolder(errorItemBinding)
            }
            else -> {
                // Unknown view types fall back to a loading row, which also triggers onReachEnd
                // when it is attached.
                val indexItemLoadingBinding = IndexItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(indexItemLoadingBinding)
            }
        }

    /**
     * This runs each time a holder scrolls back into view, so onReachEnd can fire more than once
     * for the same loading row.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // A visible loading row means the end of the list was reached
        if (holder is LoadingViewHolder) {
            onReachEnd?.invoke()
        }
    }

    /**
     * Both checks use equals, so an item with any changed field is handled as a removal plus an
     * insertion rather than as an in-place change.
     */
    private class DiffCallback : DiffUtil.ItemCallback<VideoListItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: VideoListItemUiModel,
            newItem: VideoListItemUiModel
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: VideoListItemUiModel,
            newItem: VideoListItemUiModel
        ): Boolean = oldItem == newItem
    }

    /**
     * This holder and the error and loading holders below keep their binding only to supply the
     * root view.
     */
    class DFPAdViewHolder(private val adGoogleBannerBinding: AdGoogleBannerBinding) :
        RecyclerView.ViewHolder(adGoogleBannerBinding.root)

    class NoConnectionViewHolder(private val errorItemBinding: ErrorItemBinding) :
        RecyclerView.ViewHolder(errorItemBinding.root)

    class LoadingViewHolder(private val indexItemLoadingBinding: IndexItemLoadingBinding) :
        RecyclerView.ViewHolder(indexItemLoadingBinding.root)

    class VideoItemViewHolder(private val videoListItemBinding: VideoListItemBinding) :
        RecyclerView.ViewHolder(videoListItemBinding.root) {
        /**
         * findViewById also matches the root view itself if it carries R.id.root.
         */
        val videoItemRoot: ConstraintLayout = videoListItemBinding.root.findViewById(R.id.root)
        val videoItemTitle: TextView = videoListItemBinding.root.findViewById(R.id.title)
        val videoItemDate: TextView = videoListItemBinding.root.findViewById(R.id.date)
        val videoItemThumbnail: ImageView = videoListItemBinding.root.findViewById(R.id.thumbnail)
        /**
         * Set in onCreateViewHolder and invoked with the bundle built in onBindViewHolder.
         */
        var onVideoClick: ((Bundle) -> Unit)? = null
    }
}
