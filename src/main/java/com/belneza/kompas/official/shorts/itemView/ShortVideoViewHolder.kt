/*
 * Fills a video tile with its title and thumbnail and, on tap, opens the "short_detail"
 * destination with the video's index in the view model's id list as a string argument.
 */
package com.belneza.kompas.official.shorts.itemView

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.shorts.ShortListFragment
import com.bumptech.glide.Glide
import unnamed.ShortItem
import unnamed.VideoShortItem

/**
 * A video tile of the short list. A tap opens the player at this video's place in the list.
 */
class ShortVideoViewHolder(
    private val shortListFragment: ShortListFragment,
    view: View
) : ShortViewHolder(view) {

    override fun onBind(data: ShortItem) {
        // Any other item type leaves the tile as the layout drew it.
        if (data is VideoShortItem) {
            itemView.findViewById<TextView>(R.id.shortVideoTitle)?.text = data.title
            itemView.findViewById<ImageView>(R.id.shortVideoThumbnail)?.let { thumbnail ->
                Glide.with(shortListFragment).load(data.imageUrl)
                    .placeholder(R.drawable.short_thumbnail_placeholder)
                    .into(thumbnail)
            }
            itemView.setOnClickListener {
                // The index is looked up at tap time: e.g. an id third in the list gives "2"; a
                // null list gives 0, and an id not in it gives -1.
                val position = shortListFragment.viewModel.listVideoId?.indexOf(data.videoId) ?: 0
                shortListFragment.navigateTo("short_detail", hashMapOf("video_position" to position.toString()))
            }
        }
    }
}
