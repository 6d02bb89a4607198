/*
 * Displays a horizontal row of video items from a fixed list, binding each row's title, formatted
 * date and Glide-loaded thumbnail. Tapping a row packs that item's fields into a Bundle and passes
 * it to the optional click callback, so the host decides what to open; with a null callback, taps
 * do nothing. Each view holder looks up its four views once, and onBindViewHolder reuses them.
 */
package com.belneza.kompas.official.menu.pages.video

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.VideoItemHorizontalArticleBinding
import com.belneza.kompas.official.util.DateFormatter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.menu.pages.video.data.VideoIndexItemUiModel

/**
 * The fragment only supplies the Glide context, so binding needs it attached; data is read by
 * position and this adapter never changes it.
 */
class VideoIndexListHorizontalAdapter(
    private val videoFragment: Fragment,
    private val onVideoClick : ((Bundle) -> Unit )?,
    val data : List<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem>
) : RecyclerView.Adapter<VideoIndexListHorizontalAdapter.VideoItemViewHolder>() {

    override fun getItemCount() : Int = data.size

    override fun onBindViewHolder(holder : VideoItemViewHolder, position : Int) {
        val item = data[position]

        holder.videoItemTitle.text = item.title
        holder.videoItemDate.text  = DateFormatter.format(item.date)

        // requireContext throws if the fragment is detached. CenterCrop runs before
        // RoundedCorners, so the 10-pixel corners are cut on the cropped image, and the
        // placeholder shows until loading finishes.
        Glide
            .with(videoFragment.requireContext())
            .load(item.thumb)
            .placeholder(R.drawable.img_placeholder)
            .transform(CenterCrop(), RoundedCorners(10))
            .into(holder.videoItemThumbnail)

        holder.videoItemRoot.setOnClickListener {
            // These keys are what the receiver must read; the date goes in as a Serializable, and
            // youtube_id travels under "video_id".
            val bundle = Bundle().apply {
                putString("thumb", item.thumb)
                putString("title", item.title)
                putSerializable("date", item.date)
                putString("editor", item.editor)
                putString("video_id", item.youtube_id)
                putString("description", item.description)
                putString("category", item.category)
                putString("author", item.author)
                putString("tags", item.tags)
                putString("url_page", item.url_page)
            }
            onVideoClick?.invoke(bundle)
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoItemViewHolder(VideoItemHorizontalArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class VideoItemViewHolder(private val videoItemHorizontalArticleBinding: VideoItemHorizontalArticleBinding): RecyclerView.ViewHolder(videoItemHorizontalArticleBinding.root) {
        val videoItemRoot: ConstraintLayout = videoItemHorizontalArticleBinding.root.findViewById(R.id.videoItem)
        val videoItemTitle: TextView = videoItemHorizontalArticleBinding.root.findViewById(R.id.videoItemTitle)
        val videoItemDate: TextView = videoItemHorizontalArticleBinding.root.findViewById(R.id.videoItemDate)
        val videoItemThumbnail: ImageView = videoItemHorizontalArticleBinding.root.findViewById(R.id.videoItemThumbnail)
    }

}
