/*
 * Shows a contributor page as a list of rows, each either an author header or an article card. It
 * is a ListAdapter with a diff callback, so submitting a new list updates only the rows that
 * differ. getItemViewType reads each model's viewType, and onCreateViewHolder turns that value
 * into one of two holder classes. onBindViewHolder picks its branch by holder class and casts the
 * model to the matching subtype. Binding reads the fragment's avatar color and resources, and
 * clicks are passed back to the fragment's openDialog and openDetail.
 */
package com.belneza.kompas.official.contributor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.DateFormatter
import unnamed.AvatarBitmapFactory
import unnamed.formatChannelName
import unnamed.parseDate

import com.belneza.kompas.official.util.TextFormatter

import com.belneza.kompas.official.contributor.data.ContributorItemUiModel

/**
 * Both checks use full equality, so an item with any changed field counts as a different item and
 * is removed and inserted, not updated in place.
 */
private class ContributorDiffCallback : DiffUtil.ItemCallback<ContributorItemUiModel>() {
    override fun areItemsTheSame(oldItem: ContributorItemUiModel, newItem: ContributorItemUiModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ContributorItemUiModel, newItem: ContributorItemUiModel): Boolean {
        return oldItem == newItem
    }
}

class ContributorAdapter(val fragment: ContributorFragment) :
    ListAdapter<ContributorItemUiModel, RecyclerView.ViewHolder>(ContributorDiffCallback()) {
    /**
     * One formatter is kept for the adapter's life and reused on every article bind.
     */
    private var utils = DateFormatter()

    /**
     * The value returned here is the viewType that onCreateViewHolder receives.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthorNameItemViewHolder) {
            // The cast relies on header holders being created only for AuthorName models; a header
            // holder paired with another subtype throws a ClassCastException here.
            val authorNameItem = currentList[position] as ContributorItemUiModel.AuthorName
            // The fragment's avatar color must be set before any header row binds, because the !!
            // throws on null.
            Glide.with(holder.itemView.context)
                .load(AvatarBitmapFactory().createAvatar(authorNameItem.authorName, fragment.authorAvatarColor!!)).into(holder.authorAvatar)
            holder.authorName.text = authorNameItem.authorName
            holder.authorJobTitle.text = authorNameItem.authorJobTitle
        } else if (holder is ArticleItemViewHolder) {
            val articleItem = currentList[position] as ContributorItemUiModel.Article
            holder.articleChannel.text = articleItem.channel.formatChannelName()
            holder.articleTitle.text = TextFormatter.stripHtml(articleItem.title)
            holder.articleDate.text =
                utils.format(
                    fragment.resources,
                    articleItem.date
                )

            // Listeners are set again on every bind because holders are recycled, so each click
            // uses the article the card currently shows.
            holder.overflow.setOnClickListener {
                // The dialog receives the date's parsed time value, while the card shows the same
                // date formatted by DateFormatter.
                fragment.openDialog(
                    articleItem.guid,
                    articleItem.channel,
                    articleItem.title,
                    articleItem.date.parseDate().time,
                    articleItem.thumbnail,
                    articleItem.link
                )
            }

            // With no thumbnail, the placeholder is loaded as the image itself; otherwise it shows
            // only until the thumbnail arrives. Both paths apply the same CenterCrop.
            if (articleItem.thumbnail == null) {
                Glide.with(holder.itemView.context)
                    .load(R.drawable.placeholder_image)
                    .transform(CenterCrop())
                    .into(holder.articleThumbnail)
            } else {
                Glide.with(holder.itemView.context)
                    .load(articleItem.thumbnail)
                    .transform(CenterCrop())
                    .placeholder(R.drawable.placeholder_image)
                    .into(holder.articleThumbnail)
            }

            holder.cardview.setOnClickListener {
                fragment.openDetail(articleItem.guid)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only ARTICLE_LIST_ITEM gets the article card layout; every other view type inflates
            // the author header layout.
            ContributorItemUiModel.ViewType.ARTICLE_LIST_ITEM.value -> {
                ArticleItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_article_grid, parent, false)
                )
            }
            else -> {
                AuthorNameItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.contributor_author_fragment, parent, false)
                )
            }
        }
    }

    class ArticleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! means the inflated layout must contain this id, or creating the holder throws.
         */
        var articleThumbnail: ImageView = itemView.findViewById<ImageView>(R.id.forYouArticleListItemThumbnail)!!
        var articleChannel: TextView = itemView.findViewById<TextView>(R.id.forYouArticleListItemChannel)!!
        var articleChannelBlogger: TextView = itemView.findViewById<TextView>(R.id.forYouArticleListItemChannelBlogger)!!
        var articleTitle: TextView = itemView.findViewById<TextView>(R.id.forYouArticleListItemTitle)!!
        var articleDate: TextView = itemView.findViewById<TextView>(R.id.forYouArticleListItemDate)!!
        var cardview: LinearLayout = itemView.findViewById<LinearLayout>(R.id.rootForYouArticle)!!
        var overflow: ImageButton = itemView.findViewById<ImageButton>(R.id.forYouArticleListItemOverflow)!!
    }

    class AuthorNameItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var authorAvatar: ImageView = itemView.findViewById<ImageView>(R.id.authorAvatar)!!
        var authorName: TextView = itemView.findViewById<TextView>(R.id.authorName)!!
        var authorJobTitle: TextView = itemView.findViewById<TextView>(R.id.authorJobTitle)!!
    }
}
