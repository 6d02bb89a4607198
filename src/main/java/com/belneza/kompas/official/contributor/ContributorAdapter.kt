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

import com.bumptech.glide.c_2 as Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.c_2
import com.belneza.kompas.official.util.n0_2

import f3.i_2

import z.j_2

import y0.b_2

/**
 * Both checks use equals, so an item whose fields change counts as a different item. The list
 * shows it as a removal plus an insertion, not an in-place change.
 */
private class ContributorDiffCallback : DiffUtil.ItemCallback<b_2>() {
    override fun areItemsTheSame(oldItem: b_2, newItem: b_2): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: b_2, newItem: b_2): Boolean {
        return oldItem == newItem
    }
}

class ContributorAdapter(val fragment: ContributorFragment) :
    ListAdapter<b_2, RecyclerView.ViewHolder>(ContributorDiffCallback()) {
    private var utils = n0_2()

    /**
     * Each item reports its own view type. onCreateViewHolder maps only the article type to the
     * article layout, and every other value gets the author header layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).a()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthorNameItemViewHolder) {
            val authorNameItem = currentList[position] as b_2.b_3
            Glide.t(holder.itemView.context)
                .j(c_2().a(authorNameItem.c(), fragment.authorAvatarColor!!)).H0(holder.authorAvatar)
            holder.authorName.text = authorNameItem.c()
            holder.authorJobTitle.text = authorNameItem.b()
        } else if (holder is ArticleItemViewHolder) {
            val articleItem = currentList[position] as b_2.a_2
            holder.articleChannel.text = i_2.a(articleItem.b())
            holder.articleTitle.text = i_2.p(articleItem.f())
            holder.articleDate.text =
                utils.d(
                    fragment.resources,
                    articleItem.c()
                )

            // Holders are recycled, so this listener is reassigned on every bind. That way it
            // always captures the item at this position, not an earlier one.
            holder.overflow.setOnClickListener {
                fragment.openDialog(
                    articleItem.d(),
                    articleItem.b(),
                    articleItem.f(),
                    i_2.e(articleItem.c()).time,
                    articleItem.e(),
                    articleItem.g()
                )
            }

            // A null thumbnail loads the placeholder drawable directly instead of making a request
            // with a null model.
            if (articleItem.e() == null) {
                Glide.t(holder.itemView.context)
                    .k(R.drawable.placeholder_image)
                    .q0(j_2())
                    .H0(holder.articleThumbnail)
            } else {
                Glide.t(holder.itemView.context)
                    .m(articleItem.e())
                    .q0(j_2())
                    .c0(R.drawable.placeholder_image)
                    .H0(holder.articleThumbnail)
            }

            // This is reassigned on every bind for the same recycling reason as the overflow
            // listener.
            holder.cardview.setOnClickListener {
                fragment.openDetail(articleItem.d())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            b_2.d_2.ARTICLE_LIST_ITEM.b() -> {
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
        var articleThumbnail: ImageView = itemView.findViewById(R.id.forYouArticleListItemThumbnail)
        var articleChannel: TextView = itemView.findViewById(R.id.forYouArticleListItemChannel)
        var articleChannelBlogger: TextView = itemView.findViewById(R.id.forYouArticleListItemChannelBlogger)
        var articleTitle: TextView = itemView.findViewById(R.id.forYouArticleListItemTitle)
        var articleDate: TextView = itemView.findViewById(R.id.forYouArticleListItemDate)
        var cardview: LinearLayout = itemView.findViewById(R.id.rootForYouArticle)
        var overflow: ImageButton = itemView.findViewById(R.id.forYouArticleListItemOverflow)
    }

    class AuthorNameItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var authorAvatar: ImageView = itemView.findViewById(R.id.authorAvatar)
        var authorName: TextView = itemView.findViewById(R.id.authorName)
        var authorJobTitle: TextView = itemView.findViewById(R.id.authorJobTitle)
    }
}
