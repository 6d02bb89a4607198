/*
 * Supplies the pages of the short-video player from one mixed list. An ad item gets the banner
 * page and every other item gets a video page. A video page's player is built in
 * ShortViewHolder.bind and released when RecyclerView recycles the holder. A later bind of that
 * holder then makes a new player. The ad page takes the single shared ad view into its container
 * each time it binds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R

/**
 * The pages of the short-video player: videos ([VideoShortItem]) and the shared ad page ([AdItem]).
 */
class ShortsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ShortsDiffCallback()) {

    /**
     * An item that is not an AdItem is treated as a video page.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is AdItem) AD else VIDEO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AD) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.ad_google_banner_short, parent, false)) {}
        } else {
            ShortViewHolder(inflater.inflate(R.layout.short_video_page, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is VideoShortItem -> (holder as ShortViewHolder).bind(item)
            is AdItem -> {
                // The ad layout must contain ads_short_root, or the !! throws.
                val container = holder.itemView.findViewById<ViewGroup>(R.id.ads_short_root)!!
                // This clears whatever the recycled container held before the shared view is
                // added.
                container.removeAllViews()
                // The ad view is shared by every ad page, so it leaves the page it was on first.
                (item.view.parent as? ViewGroup)?.removeView(item.view)
                container.addView(item.view)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The player is freed as soon as the page leaves the pool, so no hidden page keeps playing
        // or holding resources.
        if (holder is ShortViewHolder) release(holder)
    }

    private class ShortsDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity is plain equality, so an item whose fields change counts as removed and
         * inserted, not as updated in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    companion object {
        private const val VIDEO = 0
        /**
         * The only two view types; onCreateViewHolder sends every value except AD to the video
         * page.
         */
        private const val AD = 1

        /** Stops a page's video and frees its player. */
        fun release(holder: ShortViewHolder) {
            holder.player?.release()
            holder.player = null
        }
    }
}
