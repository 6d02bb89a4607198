/*
 * Shows a fixed list of articles as horizontal cards with channel, title, formatted date and a
 * rounded thumbnail, and passes taps on a card or its overflow button to optional callbacks.
 * onCreateViewHolder inflates one card layout, the nested holder looks up the card's child views
 * once, and onBindViewHolder fills them from data[position]. The fragment supplies the resources
 * for date formatting and the context for Glide. One ArticleDateFormatter is shared by every bind.
 */
package com.belneza.kompas.official.index.itemview.articleListItem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.ArticleDateFormatter

import com.belneza.kompas.official.util.TextFormatter
import f3.inflate

import o1.IndexItem

class IndexArticleListHorizontalAdapter(
        private val indexFragment: Fragment,
        private val onArticleClick: ((articleId: String) -> Unit)?,
        private val onOverflowClick: ((articleId: String, channel: String, title: String, date: Long, imgeUrl: String, articleUrl: String) -> Unit)?,
        val data: List<IndexItem.HorizontalArticles.Article>
) : RecyclerView.Adapter<IndexArticleListHorizontalAdapter.ArticleListItemHorizontalViewHolder>() {

    /**
     * Created once per adapter and reused for every card rather than built on each bind.
     */
    private var utils = ArticleDateFormatter()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ArticleListItemHorizontalViewHolder, position: Int) {
        // RecyclerView passes positions from 0 until getItemCount(), so this index stays within
        // data.
        val item = data[position]

        holder.articleChannel.text = TextFormatter.formatChannel(item.channel)
        holder.articleTitle.text = item.title
        holder.articleDate.text = utils.formatDate(indexFragment.resources, item.date)

        // The listener is replaced on every bind, so a recycled holder reports the article now
        // shown and not the one it showed before. The date is turned into epoch milliseconds only
        // when the button is tapped.
        holder.articleOverflow.setOnClickListener {
            onOverflowClick?.invoke(item.articleId, item.channel, item.title, TextFormatter.toDate(item.date).time, item.imageUrl, item.articleUrl)
        }

        // requireContext() throws IllegalStateException if the fragment is detached. CenterCrop
        // runs before RoundedCorners, so the corners are cut on the cropped image, and Glide's
        // radius is in pixels. Loading into the same ImageView cancels any earlier request for it.
        Glide.with(indexFragment.requireContext())
                .load(item.imageUrl)
                .placeholder(R.drawable.bg_transparent)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(holder.articleThumbnail)

        // A null callback makes the tap do nothing.
        holder.articleRoot.setOnClickListener {
            onArticleClick?.invoke(item.articleId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleListItemHorizontalViewHolder {
        // Every view type, 2 included, inflates the same card layout.
        val viewHolder = when (viewType) {
            2 -> ArticleListItemHorizontalViewHolder(
                    parent
                            .context
                            .inflate(R.layout.item_index_article_list_horizontal, parent)
            )
            else -> ArticleListItemHorizontalViewHolder(
                    parent
                            .context
                            .inflate(R.layout.item_index_article_list_horizontal, parent)
            )
        }
        return viewHolder
    }

    /**
     * The child views are found once when the holder is created, so binding does no view lookups.
     * The properties have non-null types, so a layout that lacks one of these IDs fails here.
     */
    class ArticleListItemHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val articleRoot: ConstraintLayout = itemView.findViewById(R.id.headlineMediumRoot)
        val articleChannel: TextView = itemView.findViewById(R.id.headlineMediumChannel)
        val articleTitle: TextView = itemView.findViewById(R.id.headlineMediumTitle)
        val articleDate: TextView = itemView.findViewById(R.id.headlineMediumDate)
        val articleThumbnail: ImageView = itemView.findViewById(R.id.headlineMediumImage)
        val articleOverflow: ImageButton = itemView.findViewById(R.id.headlineMediumOverflow)
    }

}
