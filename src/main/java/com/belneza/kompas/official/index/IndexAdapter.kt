/*
 * Turns a list of IndexItem entries into the mixed cards of a RecyclerView index screen. Each item
 * reports an integer view type. onCreateViewHolder maps that number to a holder class and layout,
 * and wires the holder's click callbacks to methods on the owning IndexFragment. onBindViewHolder
 * then hands the item at a position to that holder's onBind. List updates go through ListAdapter
 * using an equality-based DiffCallback. When the loading card at the bottom appears, the adapter
 * reports it through onReachEnd.
 */
package com.belneza.kompas.official.index

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexHeaderViewHolder
import com.belneza.kompas.official.index.itemview.IndexLoadingViewHolder
import com.belneza.kompas.official.index.itemview.IndexNoConnectionViewHolder
import com.belneza.kompas.official.index.itemview.IndexNotificationViewHolder
import com.belneza.kompas.official.index.itemview.IndexTickerViewHolder
import com.belneza.kompas.official.index.itemview.IndexVideoListItemViewHolder
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.index.itemview.IndexWebviewWidget
import com.belneza.kompas.official.index.itemview.ad.IndexGoogleBannerAdViewHolder
import com.belneza.kompas.official.index.itemview.ad.IndexGoogleNativeAdViewHolder
import com.belneza.kompas.official.index.itemview.articleListItem.IndexArticleListHorizontalViewHolder
import com.belneza.kompas.official.index.itemview.articleListItem.IndexArticleListViewHolder
import com.belneza.kompas.official.index.itemview.headline.IndexHeadlineBigViewHolder
import com.belneza.kompas.official.index.itemview.headline.IndexHeadlineMediumViewHolder
import com.belneza.kompas.official.index.itemview.highlights.IndexHighlightImageViewHolder
import com.belneza.kompas.official.index.itemview.highlights.IndexHighlightWebViewViewHolder
import com.belneza.kompas.official.index.itemview.shorts.IndexShortListViewHolder
import com.belneza.kompas.official.index.itemview.sorotan.IndexNoImageArticleViewHolder
import com.belneza.kompas.official.index.itemview.trendingTag.IndexTrendingTagViewHolder
import com.belneza.kompas.official.index.itemview.widgets.IndexHorizontalListWidgetViewHolder

import f3.inflate

import o1.IndexItem

/**
 * The fragment is kept for the adapter's whole lifetime and is the target of every click callback
 * below; several holders also get it through their constructor.
 */
class IndexAdapter(private val indexFragment: IndexFragment) :
    ListAdapter<IndexItem, IndexViewHolder>(DiffCallback()) {

    /**
     * Set by the caller to react when the list end is reached. It is invoked from
     * onViewAttachedToWindow, which runs on every attachment, so scrolling the loading card out
     * and back in calls it again. If it is left null, reaching the end does nothing.
     */
    var onReachEnd: (() -> Unit)? = null
    /**
     * One pool per adapter, passed to the four holders built with it: trending tags, horizontal
     * article list, widget list and short list. RecyclerViews that are given the same
     * RecycledViewPool can reuse each other's recycled views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        // The item chooses its own type number. It must equal one of the IndexItem.ViewType values
        // checked in onCreateViewHolder, or the item falls through to the loading layout.
        return currentList[position].viewType()
    }

    override fun onViewAttachedToWindow(holder: IndexViewHolder) {
        // The loading item coming into view means the end of the list was reached
        if (holder is IndexLoadingViewHolder) {
            if (onReachEnd != null) {
                onReachEnd?.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        // Listeners were attached once at creation, so binding only pushes the item's content into
        // the holder.
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        val context = parent.context
        // Each listener is attached here, once per holder, and stays in place as RecyclerView
        // recycles that holder for other positions of the same type.
        return if (viewType == IndexItem.ViewType.GOOGLE_BANNER_AD.value) {
            IndexGoogleBannerAdViewHolder(context.inflate(R.layout.item_google_banner_ad, parent))
        } else if (viewType == IndexItem.ViewType.GOOGLE_NATIVE_AD.value) {
            IndexGoogleNativeAdViewHolder(context.inflate(R.layout.item_google_native_ad, parent))
        } else if (viewType == IndexItem.ViewType.TICKER.value) {
            IndexTickerViewHolder(context.inflate(R.layout.item_ticker, parent)).apply {
                // The ticker reports an action code. For example, 0 opens the data with
                // destination "webview" and 1 with "detail", both with origin "ticker". Any other
                // code does nothing.
                setOnClick { action, data ->
                    when (action) {
                        0 -> indexFragment.openArticle(data, "webview", "ticker")
                        1 -> indexFragment.openArticle(data, "detail", "ticker")
                    }
                }
            }
        } else if (viewType == IndexItem.ViewType.HIGHLIGHT_IMAGE.value) {
            IndexHighlightImageViewHolder(
                context.inflate(
                    R.layout.item_article_index_highlight_image,
                    parent
                )
            ).apply {
                setOnClick { action, data ->
                    when (action) {
                        0 -> indexFragment.openArticle(data, "webview", "highlight banner")
                        1 -> indexFragment.openArticle(data, "detail", "highlight banner")
                    }
                }
            }
        } else if (viewType == IndexItem.ViewType.HIGHLIGHT_WEBVIEW.value) {
            // Uses the same item_webview_widget layout as the WEBVIEW_WIDGET branch but a
            // different holder. Destination and origin come from the holder rather than being
            // fixed here.
            IndexHighlightWebViewViewHolder(context.inflate(R.layout.item_webview_widget, parent)).apply {
                setOnArticleClick { guid, destination, origin ->
                    indexFragment.openArticle(guid, destination, origin)
                }
            }
        } else if (viewType == IndexItem.ViewType.TRENDING_TAG_LIST.value) {
            IndexTrendingTagViewHolder(viewPool, context.inflate(R.layout.item_trending_tag_widget, parent)).apply {
                // The trending tag is passed to openArticle in the guid slot, with destination
                // "tag".
                setOnTrendingTagClick { tag ->
                    indexFragment.openArticle(tag, "tag", "trending tag")
                }
            }
        } else if (viewType == IndexItem.ViewType.HEADLINE_BIG.value) {
            IndexHeadlineBigViewHolder(context.inflate(R.layout.item_article_index_headline_big, parent)).apply {
                // Headline holders choose the destination themselves; only the origin is fixed as
                // "headline".
                setOnArticleClick { guid, destination ->
                    indexFragment.openArticle(guid, destination, "headline")
                }
                // All six values reported by the overflow menu are forwarded unchanged to
                // openDialog.
                setOnOverflowClick { guid, channel, title, time, thumbnail, link ->
                    indexFragment.openDialog(guid, channel, title, time, thumbnail, link)
                }
            }
        } else if (viewType == IndexItem.ViewType.HEADLINE_MEDIUM.value) {
            IndexHeadlineMediumViewHolder(context.inflate(R.layout.item_article_index_headline_medium, parent)).apply {
                setOnArticleClick { guid, destination ->
                    indexFragment.openArticle(guid, destination, "headline")
                }
                setOnOverflowClick { guid, channel, title, time, thumbnail, link ->
                    indexFragment.openDialog(guid, channel, title, time, thumbnail, link)
                }
            }
        } else if (viewType == IndexItem.ViewType.HEADER.value) {
            IndexHeaderViewHolder(indexFragment, context.inflate(R.layout.item_article_index_header, parent)).apply {
                // The header's button opens the fragment's date picker, and its "more" action
                // passes the reported destination to loadMoreAction.
                setOnButtonClick { indexFragment.showDatePicker() }
                setOnActionMoreClick { destination ->
                    indexFragment.loadMoreAction(destination)
                }
            }
        } else if(viewType == IndexItem.ViewType.ARTICLE_LIST_ITEM.value) {
            IndexArticleListViewHolder(indexFragment, context.inflate(R.layout.item_article_list, parent)).apply {
                setOnArticleClick { guid, destination, origin ->
                    indexFragment.openArticle(guid, destination, origin)
                }
                setOnOverflowClick { guid, channel, title, time, thumbnail, link ->
                    indexFragment.openDialog(guid, channel, title, time, thumbnail, link)
                }
            }
        } else if (viewType == IndexItem.ViewType.NO_IMAGE_ARTICLE.value) {
            IndexNoImageArticleViewHolder(indexFragment, context.inflate(R.layout.item_article_no_image, parent)).apply {
                setOnArticleClick { guid, destination, origin ->
                    indexFragment.openArticle(guid, destination, origin)
                }
                setOnOverflowClick { guid, channel, title, time, thumbnail, link ->
                    indexFragment.openDialog(guid, channel, title, time, thumbnail, link)
                }
            }
        } else if (viewType == IndexItem.ViewType.ARTICLE_LIST_HORIZONTAL.value) {
            IndexArticleListHorizontalViewHolder(indexFragment, viewPool, context.inflate(R.layout.item_article_list_horizontal, parent)).apply {
                // This click reports only a guid, so destination "detail" and origin "sorotan" are
                // fixed here.
                setOnArticleClick { guid ->
                    indexFragment.openArticle(guid, "detail", "sorotan")
                }
                setOnOverflowClick { guid, channel, title, time, thumbnail, link ->
                    indexFragment.openDialog(guid, channel, title, time, thumbnail, link)
                }
            }
        } else if (viewType == IndexItem.ViewType.VIDEO_LIST_ITEM.value) {
            IndexVideoListItemViewHolder(indexFragment, context.inflate(R.layout.item_video, parent))
        } else if (viewType == IndexItem.ViewType.WEBVIEW_WIDGET.value) {
            IndexWebviewWidget(indexFragment, context.inflate(R.layout.item_webview_widget, parent)).apply {
                setOnArticleClick { guid, destination, origin ->
                    indexFragment.openArticle(guid, destination, origin)
                }
                // Page clicks always use the label "doodle" together with the destination the
                // holder reports.
                setOnPageClick { destination ->
                    indexFragment.openPage("doodle", destination)
                }
            }
        } else if (viewType == IndexItem.ViewType.NOTIFICATION_PROMPT.value) {
            IndexNotificationViewHolder(context.inflate(R.layout.item_notification, parent)).apply {
                // Dismissing the prompt removes the item at the reported position through the
                // fragment's view model. The adapter's list is not changed directly here.
                setOnClickLater { position -> indexFragment.viewModel.removeItem(position) }
            }
        } else if (viewType == IndexItem.ViewType.WIDGET_LIST.value) {
            // WIDGET_LIST and SHORT_LIST share the item_horizontal_list_widget layout but get
            // different holder classes.
            IndexHorizontalListWidgetViewHolder(indexFragment, viewPool, context.inflate(R.layout.item_horizontal_list_widget, parent))
        } else if (viewType == IndexItem.ViewType.SHORT_LIST.value) {
            IndexShortListViewHolder(indexFragment, viewPool, context.inflate(R.layout.item_horizontal_list_widget, parent))
        } else if (viewType == IndexItem.ViewType.ERROR.value) {
            IndexNoConnectionViewHolder(indexFragment, context.inflate(R.layout.item_no_connection, parent))
        } else {
            // Any view type not matched above gets a loading holder, not just the loading type.
            // Attaching such a holder therefore also fires onReachEnd.
            IndexLoadingViewHolder(context.inflate(R.layout.item_index_loading, parent))
        }
    }

    override fun getItemCount(): Int {
        // Reads the same currentList that getItemViewType and onBindViewHolder index into, so
        // positions stay in range for both.
        return currentList.size
    }

    /**
     * Both checks use equals. An item whose contents changed is therefore not "the same item" as
     * its old version, and DiffUtil handles it as a removal plus an insertion rather than an
     * in-place update. Equal items are left untouched.
     */
    private class DiffCallback : DiffUtil.ItemCallback<IndexItem>() {
        override fun areItemsTheSame(oldItem: IndexItem, newItem: IndexItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: IndexItem, newItem: IndexItem): Boolean {
            return oldItem == newItem
        }
    }
}
