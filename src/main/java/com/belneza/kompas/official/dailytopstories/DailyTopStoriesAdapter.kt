/*
 * Renders the daily top stories list. Each DailyTopStoriesItem reports its own view type,
 * onCreateViewHolder inflates the matching layout and holder for that type, and onBindViewHolder
 * passes the item at that position to the holder's onBind. The fragment given to the constructor
 * goes to the article and error holders so their clicks can reach it. Lists arrive through
 * ListAdapter's submitList and are compared by DiffCallback, which judges both identity and
 * contents by equality.
 */
package com.belneza.kompas.official.dailytopstories

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.dailytopstories.itemView.DailyTopStoriesArticleViewHolder
import com.belneza.kompas.official.dailytopstories.itemView.DailyTopStoriesDfpAdViewHolder
import com.belneza.kompas.official.dailytopstories.itemView.DailyTopStoriesHeaderViewHolder
import com.belneza.kompas.official.dailytopstories.itemView.DailyTopStoriesItemViewHolder
import com.belneza.kompas.official.dailytopstories.itemView.DailyTopStoriesNoConnectionViewHolder
import com.belneza.kompas.official.databinding.AdGoogleBannerBinding
import com.belneza.kompas.official.databinding.DailyTopStoriesArticleItemBinding
import com.belneza.kompas.official.databinding.DailyTopStoriesHeaderItemBinding
import com.belneza.kompas.official.databinding.ErrorItemBinding

class DailyTopStoriesAdapter(private val dailyTopStoriesFragment: DailyTopStoriesFragment) :
    ListAdapter<DailyTopStoriesItem, DailyTopStoriesItemViewHolder>(DiffCallback()) {

    /**
     * Counts currentList, the list last handed to submitList; an empty or never-submitted list
     * yields zero rows.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item chooses its own type code, and onCreateViewHolder receives that code to pick a
        // layout.
        return currentList[position].viewType()
    }

    override fun onBindViewHolder(holder: DailyTopStoriesItemViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyTopStoriesItemViewHolder {
        // Each binding is inflated with attachToParent false because RecyclerView attaches the row
        // itself; the parent is still passed so the layout's params are resolved against it.
        return if (viewType == DailyTopStoriesItem.ViewType.DFP_AD.code()) {
            val dailyTopStoriesDfpAdItemBinding = AdGoogleBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DailyTopStoriesDfpAdViewHolder(dailyTopStoriesDfpAdItemBinding)
        } else if (viewType == DailyTopStoriesItem.ViewType.HEADER.code()) {
            val dailyTopStoriesHeaderItemBinding = DailyTopStoriesHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DailyTopStoriesHeaderViewHolder(dailyTopStoriesHeaderItemBinding)
        } else if (viewType == DailyTopStoriesItem.ViewType.ARTICLE_LIST_ITEM.code()) {
            val dailyTopStoriesArticleItemBinding = DailyTopStoriesArticleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DailyTopStoriesArticleViewHolder(
                dailyTopStoriesFragment,
                dailyTopStoriesArticleItemBinding
            )
        } else {
            // Every code other than the ad, header and article codes ends here, so an unknown type
            // also gets the error row with its refresh control.
            val errorItemBinding = ErrorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DailyTopStoriesNoConnectionViewHolder(dailyTopStoriesFragment, errorItemBinding)
        }
    }

    /**
     * Both checks use ==, so DiffUtil treats an item whose equality changes between lists as
     * removed and inserted rather than changed in place.
     */
    private class DiffCallback: DiffUtil.ItemCallback<DailyTopStoriesItem>() {
        override fun areItemsTheSame(
            oldItem: DailyTopStoriesItem,
            newItem: DailyTopStoriesItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DailyTopStoriesItem,
            newItem: DailyTopStoriesItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
