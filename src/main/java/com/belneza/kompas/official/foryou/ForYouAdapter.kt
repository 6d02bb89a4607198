/*
 * Feeds the For You list by turning each ForYouItem into a view holder chosen by its view type
 * code. Every holder gets its click handlers wired to ForYouFragment here, so rows open
 * destinations, open the overflow dialog or remove themselves through the fragment's view model.
 * The channel list and horizontal article list holders share one RecycledViewPool, so their inner
 * lists reuse each other's recycled views. Submitted lists are diffed with ForYouDiffCallback.
 * When a loading row is attached to the window, onReachEnd is invoked.
 */
package com.belneza.kompas.official.foryou

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.foryou.itemView.ForYouActivityListViewHolder
import com.belneza.kompas.official.foryou.itemView.ForYouHeaderViewHolder
import com.belneza.kompas.official.foryou.itemView.ForYouLoadingViewHolder
import com.belneza.kompas.official.foryou.itemView.ForYouNoConnectionViewHolder
import com.belneza.kompas.official.foryou.itemView.ForYouNotificationViewHolder
import com.belneza.kompas.official.foryou.itemView.ForYouViewHolder
import com.belneza.kompas.official.foryou.itemView.ad.ForYouDfpAdViewHolder
import com.belneza.kompas.official.foryou.itemView.articleListItem.ForYouArticleListHorizontalViewHolder
import com.belneza.kompas.official.foryou.itemView.articleListItem.ForYouArticleListItemViewHolder
import com.belneza.kompas.official.foryou.itemView.channelListItem.ForYouChannelListViewHolder

import f3.inflate

import j1.ForYouItem
import j1.ForYouItem.ViewType

class ForYouAdapter(private val forYouFragment: ForYouFragment) : ListAdapter<ForYouItem, ForYouViewHolder>(
    ForYouDiffCallback()
) {

    /**
     * Null by default, in which case nothing happens. It is called on every attach of a loading
     * holder, so a loading row that scrolls out and back in fires it again.
     */
    var onReachEnd: (() -> Unit)? = null

    /**
     * Created once per adapter and passed to every nested list holder built below.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The returned code must match one of the ViewType codes in onCreateViewHolder. An unmatched
     * code falls through to the loading holder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType()
    }

    override fun onBindViewHolder(holder: ForYouViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onViewAttachedToWindow(holder: ForYouViewHolder) {
        // Only loading holders react to being attached. Attaching any other holder does nothing.
        when (holder) {
            is ForYouLoadingViewHolder -> {
                onReachEnd?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForYouViewHolder {
        val context = parent.context
        val viewHolder = when (viewType) {

            // Each branch inflates a layout by its numeric resource id into parent and wraps it in
            // the matching holder. The channel list and horizontal article list branches inflate
            // the same id.
            ViewType.GOOGLE_BANNER_AD.code() -> {
                val view = context.inflate(2131558435, parent)

                ForYouDfpAdViewHolder(forYouFragment, view)
            }

            ViewType.HEADER.code() -> {
                val view = context.inflate(2131558650, parent)
                ForYouHeaderViewHolder(view).apply {
                    setOnClick {
                        // The header passes " " as the id and "" as the channel. The value the
                        // header hands back is used as the destination type.
                        forYouFragment.openDestination(" ", "",  it)
                    }
                }
            }

            ViewType.NOTIFICATION_PROMPT.code() -> {
                val view = context.inflate(2131558653, parent)
                ForYouNotificationViewHolder(view).apply {
                    setOnClickLater {
                        // Removes the tapped prompt item through the fragment's view model.
                        forYouFragment.viewModel.removeItem(it)
                    }
                }
            }

            ViewType.ACTIVITY_LIST_ITEM.code() -> {
                val view = context.inflate(2131558648, parent)
                ForYouActivityListViewHolder(view).apply {
                    setOnClick {
                        // The value given by the holder is ignored, and the bookmark destination
                        // is always opened with placeholder id and channel.
                        forYouFragment.openDestination(" ", "", "bookmark")
                    }
                }
            }



            ViewType.CHANNEL_RECOMMENDATION_LIST.code() -> {
                val view = context.inflate(2131558654, parent)
                ForYouChannelListViewHolder(forYouFragment ,viewPool, view).apply {
                    setOnChannelClick { id, channel ->
                        forYouFragment.openDestination(id, channel, "channel")
                    }
                }
            }

            // Article clicks open with type "detail". Overflow clicks pass all six values
            // unchanged to the fragment's dialog.
            ViewType.ARTICLE_LIST_ITEM.code() -> {
                val view = context.inflate(2131558655, parent)
                ForYouArticleListItemViewHolder(forYouFragment,  view).apply {
                    setOnArticleClick {
                        forYouFragment.openDestination(it, "", "detail")
                    }

                    setOnOverflowClick { guid, channel, title, isReadLater, thumbUrl, link ->
                        forYouFragment.openDialog(guid, channel, title, isReadLater, thumbUrl, link )
                    }
                }
            }

            ViewType.ARTICLE_LIST_HORIZONTAL.code() -> {
                val view = context.inflate(2131558654, parent)
                ForYouArticleListHorizontalViewHolder(forYouFragment, viewPool, view).apply {
                    setOnArticleClick {
                        forYouFragment.openDestination(it, "", "detail")
                    }
                }
            }

            ViewType.ERROR.code() -> {
                val view = context.inflate(2131558635, parent)
                ForYouNoConnectionViewHolder(forYouFragment, view)
            }

            else -> {
                val view = context.inflate(2131558720, parent)
                ForYouLoadingViewHolder(view)
            }
        }

        return viewHolder
    }

    /**
     * Both checks use ==, so an item counts as the same row only when it is fully equal, and the
     * content check then always agrees.
     */
    private class ForYouDiffCallback: DiffUtil.ItemCallback<ForYouItem>() {
        override fun areItemsTheSame(oldItem: ForYouItem, newItem: ForYouItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ForYouItem, newItem: ForYouItem): Boolean {
            return oldItem == newItem
        }
    }
}
