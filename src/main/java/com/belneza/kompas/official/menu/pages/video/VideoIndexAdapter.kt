/*
 * Drives the video index list. Each item's viewType picks one of six holder kinds, and
 * onCreateViewHolder inflates that holder and wires its click callback to the owning fragment.
 * onBindViewHolder then fills headers, the live-stream thumbnail and nested horizontal lists from
 * the current item. Callbacks are set once per holder at creation, so binding only reads them. All
 * nested horizontal lists share one view pool, and a loading row coming on screen reports
 * onReachEnd so the owner can request more items.
 */
package com.belneza.kompas.official.menu.pages.video

import G1.N1_2
import G1.O1_2
import G1.T1_2

import W1.Q_2
import W1.U_2
import W1.Y_2
import W1.c_2
import W1.j1_2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h_2
import androidx.recyclerview.widget.m_2

import com.bumptech.glide.b_2
import com.belneza.kompas.official.menu.pages.video.data.VideoIndexItemUiModel

import o1.l_2

/**
 * fragment supplies the resources and context used while binding, and every click callback
 * forwards to one of its methods.
 */
class VideoIndexAdapter(val fragment: VideoIndexFragment) :
    m_2<VideoIndexItemUiModel, RecyclerView.E_2>(DiffCallback()) {

    class NoConnectionViewHolder(private val errorItemBinding: Q_2) :
        RecyclerView.E_2(errorItemBinding.b())

    class LiveStreamViewHolder(private val videoItemLiveStreamBinding: W1.T1_2) :
        RecyclerView.E_2(videoItemLiveStreamBinding.b()) {

        /**
         * Assigned in onCreateViewHolder to call fragment.getLiveStream; the listener on root
         * invokes it.
         */
        var onVideoClick: (() -> Unit)? = null
        var root: ConstraintLayout = videoItemLiveStreamBinding.b().findViewById(O1_2.Xc)
        var thumb: ImageView = videoItemLiveStreamBinding.b().findViewById(O1_2.Yc)

    }

    class DFPAdViewHolder(private val adGoogleBannerBinding: c_2) :
            RecyclerView.E_2(adGoogleBannerBinding.b())

    class LoadingViewHolder(private val indexItemLoadingBinding: j1_2) :
        RecyclerView.E_2(indexItemLoadingBinding.b())

    class VideoListViewHolder(
        private val forYouRecyclerviewItemBinding: Y_2
    ) : RecyclerView.E_2(forYouRecyclerviewItemBinding.b()) {

        /**
         * Assigned at creation to call fragment.openDetailVideo with the Bundle. Binding hands
         * this reference to each nested adapter, so it must already be set when the first bind
         * runs.
         */
        var onVideoClick: ((Bundle) -> Unit)? = null
        var videoListRecyclerView: RecyclerView = forYouRecyclerviewItemBinding.b().findViewById(O1_2.N3)

    }

    class HeaderViewHolder(
        private val forYouHeaderItemBinding: U_2
    ) : RecyclerView.E_2(forYouHeaderItemBinding.b()) {

        /**
         * Gets the header's title, tag and pageTotal; onCreateViewHolder forwards them to
         * fragment.openVideoList with the title in the channel position.
         */
        var onClick: ((String, String, Int) -> Unit)? = null
        var title: TextView = forYouHeaderItemBinding.b().findViewById(O1_2.I3)
        var subtitle: TextView = forYouHeaderItemBinding.b().findViewById(O1_2.H3)
        var group: Group = forYouHeaderItemBinding.b().findViewById(O1_2.F3)
        var action: TextView = forYouHeaderItemBinding.b().findViewById(O1_2.D3)

    }

    override fun getItemViewType(position: Int): Int {
        // A null item yields 0, which onCreateViewHolder resolves like any other type value,
        // falling back to a loading row if no ViewType matches it.
        return getItem(position)?.viewType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.E_2, position: Int) {
        if (holder is HeaderViewHolder) {
            // Assumes a header-type position always holds a Header; any other item here throws on
            // the cast.
            val item = getItem(position) as VideoIndexItemUiModel.Header
            holder.title.text = item.title
            // A header with pageTotal 0 shows no action. With pageTotal 5 the action shows, and a
            // tap sends (title, tag, 5) to onClick.
            if (item.pageTotal == 0) {
                holder.action.visibility = View.GONE
            } else {
                holder.action.visibility = View.VISIBLE
                holder.action.text = fragment.resources.getString(T1_2.l0)
                // The listener is replaced on every bind, so a recycled holder captures the item
                // it currently shows.
                holder.action.setOnClickListener {
                    holder.onClick?.invoke(item.title, item.tag, item.pageTotal)
                }
            }
            // Subtitle and group are hidden on every bind whatever the item holds.
            holder.subtitle.visibility = View.GONE
            holder.group.visibility = View.GONE

        } else if (holder is LiveStreamViewHolder) {
            val context = fragment.requireContext()
            val value = b_2.t(context)
                .k(N1_2.x)
                .s0(l_2())

            // No item data is read here, so every live-stream row binds the same N1_2.x source
            // into thumb.
            value.L0(holder.thumb)
            holder.root.setOnClickListener {
                holder.onVideoClick?.invoke()
            }
        } else if (holder is VideoListViewHolder) {
            val item = getItem(position) as VideoIndexItemUiModel.VideoListHorizontal

            holder.videoListRecyclerView.apply {
                // Each bind installs a new layout manager and builds a new nested adapter from
                // item.items, so nothing from a recycled holder's earlier item carries over.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = VideoIndexListHorizontalAdapter(
                    fragment,
                    onVideoClick = holder.onVideoClick,
                    items = item.items
                )
                // Every nested list gets the same pool, so item views can be reused across
                // different horizontal rows.
                setRecycledViewPool(viewPool)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.E_2 {
        // Only the six listed ViewType values get a dedicated holder.
        return when (viewType) {
            VideoIndexItemUiModel.ViewType.GOOGLE_BANNER_AD.getIntValue() -> {
                val adBinding = c_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                DFPAdViewHolder(adBinding)
            }
            VideoIndexItemUiModel.ViewType.HEADER.getIntValue() -> {
                val binding = U_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding).apply {
                    onClick = { channel, tag, pageTotal ->
                        fragment.openVideoList(channel, tag, pageTotal)
                    }
                }
            }
            VideoIndexItemUiModel.ViewType.LIVE_STREAM.getIntValue() -> {
                val binding = W1.T1_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveStreamViewHolder(binding).apply {
                    onVideoClick = {
                        fragment.getLiveStream()
                    }
                }
            }
            VideoIndexItemUiModel.ViewType.VIDEO_HORIZONTAL_LIST_ITEM.getIntValue() -> {
                val binding = Y_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                VideoListViewHolder(binding).apply {
                    onVideoClick = { param ->
                        fragment.openDetailVideo(param)
                    }
                }
            }
            VideoIndexItemUiModel.ViewType.LOADING.getIntValue() -> {
                val loadingBinding = j1_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                LoadingViewHolder(loadingBinding)
            }
            VideoIndexItemUiModel.ViewType.ERROR.getIntValue() -> {
                val errorBinding = Q_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                NoConnectionViewHolder(errorBinding)
            }
            else -> {
                val loadingBinding = j1_2.c(
                    LayoutInflater.from(parent.context), parent, false
                )
                LoadingViewHolder(loadingBinding)
            }
        }
    }

    /**
     * This fires on every attach, so a loading row that scrolls off and back on calls onReachEnd
     * again. The receiver must tolerate repeated calls.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.E_2) {
        when (holder) {
            is LoadingViewHolder -> onReachEnd?.invoke()
        }
    }

    /**
     * Set by the owner; while it is null, loading rows attach without effect.
     */
    var onReachEnd: (() -> Unit)? = null

    /**
     * Created with the adapter, before any bind can use it, and shared by all nested horizontal
     * lists.
     */
    private val viewPool = RecyclerView.v_2()

    private class DiffCallback : h_2.f_2<VideoIndexItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: VideoIndexItemUiModel,
            newItem: VideoIndexItemUiModel
        ): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: VideoIndexItemUiModel,
            newItem: VideoIndexItemUiModel
        ): Boolean = oldItem == newItem

    }
}
