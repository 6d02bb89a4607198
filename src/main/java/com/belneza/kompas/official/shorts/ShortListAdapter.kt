/*
 * Feeds the shorts RecyclerView from a ListAdapter's current list, mapping each ShortItem's
 * viewType code to a layout and holder: header, video, banner ad, and a no-connection fallback.
 * Video and ad rows share one holder type and receive the fragment. Submitted lists are diffed
 * with ShortDiffCallback, which compares items by equality for both identity and contents.
 */
package com.belneza.kompas.official.shorts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.shorts.itemView.ShortHeaderViewHolder
import com.belneza.kompas.official.shorts.itemView.ShortNoConnectionViewHolder
import com.belneza.kompas.official.shorts.itemView.ShortVideoViewHolder
import com.belneza.kompas.official.shorts.itemView.ShortViewHolder
import unnamed.ShortItem
import unnamed.inflateLayout

class ShortListAdapter(private val shortListFragment: ShortListFragment) :
    ListAdapter<ShortItem, ShortViewHolder>(ShortDiffCallback()) {


    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    override fun onBindViewHolder(holder: ShortViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortViewHolder {
        val context = parent.context
        return when (viewType) {
            ShortItem.ItemType.HEADER.code -> {
                val view = inflateLayout(context, R.layout.home_header_shorts_layout, parent)
                ShortHeaderViewHolder(view)
            }
            ShortItem.ItemType.SHORT.code -> {
                val view = inflateLayout(context, R.layout.video_item, parent)
                ShortVideoViewHolder(shortListFragment, view)
            }
            ShortItem.ItemType.GOOGLE_BANNER_AD.code -> {
                val view = inflateLayout(context, R.layout.short_google_banner_ad_item, parent)
                // Banner ads inflate their own layout but reuse ShortVideoViewHolder, so that
                // holder's onBind receives ad items too.
                ShortVideoViewHolder(shortListFragment, view)
            }
            else -> {
                // Every code not matched above gets the no-connection layout and holder.
                val view = inflateLayout(context, R.layout.home_no_connection_layout, parent)
                ShortNoConnectionViewHolder(shortListFragment, view)
            }
        }
    }

    private class ShortDiffCallback : DiffUtil.ItemCallback<ShortItem>() {

        override fun areItemsTheSame(
            oldItem: ShortItem,
            newItem: ShortItem
        ): Boolean {
            // Using equality for identity means an item whose fields change counts as removed and
            // reinserted rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ShortItem,
            newItem: ShortItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
