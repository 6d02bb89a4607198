/*
 * Turns a list of d_2.b_2.a_2 entries into horizontal article cards. The value each entry returns
 * from c() picks the card type. A value of 1 uses a layout with a channel label, thumbnail and
 * title; any other value uses a layout without the channel field. onBindViewHolder fills whichever
 * holder was created and loads the thumbnail through the Glide chain from d(). Taps are sent to
 * clickListener with the entry's b() value.
 */
package com.belneza.kompas.official.foryou.itemView.articleListItem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.belneza.kompas.official.R

import f3.b_2
import f3.i_2

import j1.d_2

import z.f0_2
import z.j_2

/**
 * clickListener may be null, and then taps do nothing.
 */
class ForYouArticleListHorizontalAdapter(
    private val forYouFragment: Fragment,
    private val clickListener: ((articleId: String) -> Unit)?,
    val data: List<d_2.b_2.a_2>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for view type 1. The views are looked up once at creation, so binding only sets
     * values on them.
     */
    class ArticleListItemHorizontalViewHolder1(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val articleChannel: TextView = itemView.findViewById(R.id.articleListItemChannel)
        val articleRoot: ConstraintLayout = itemView.findViewById(R.id.articleListItemRoot)
        val articleThumbnail: ImageView = itemView.findViewById(R.id.articleListItemThumbnail)
        val articleTitle: TextView = itemView.findViewById(R.id.articleListItemTitle)
    }

    /**
     * Holder for every view type other than 1. It has no channel field, so its bind branch sets
     * only the title and image.
     */
    class ArticleListItemHorizontalViewHolder2(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val articleRoot: ConstraintLayout = itemView.findViewById(R.id.articleListItemRoot)
        val articleThumbnail: ImageView = itemView.findViewById(R.id.articleListItemThumbnail)
        val articleTitle: TextView = itemView.findViewById(R.id.articleListItemTitle)
    }

    override fun getItemCount() = data.size

    /**
     * Passes c() through as is. So an entry returning 1 gets the channel layout, and one returning
     * 2, 0 or a negative number gets the second layout.
     */
    override fun getItemViewType(position: Int) = data[position].c()

    /**
     * Each branch reads the entry again by position, because a recycled holder may have shown a
     * different entry before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleListItemHorizontalViewHolder1 -> {
                val item = data[position]
                holder.articleChannel.text = i_2.a(item.a())
                holder.articleTitle.text = item.e()
                c_2
                    .t(forYouFragment.requireContext())
                    .m(item.d())
                    .c0(R.drawable.logo_ruanguru_550)
                    .t0(j_2(), f0_2(10))
                    .H0(holder.articleThumbnail)
                // Setting the listener on each bind replaces the one captured for the holder's
                // earlier entry.
                holder.articleRoot.setOnClickListener { clickListener?.invoke(item.b()) }
            }
            is ArticleListItemHorizontalViewHolder2 -> {
                val item = data[position]
                holder.articleTitle.text = item.e()
                c_2
                    .t(forYouFragment.requireContext())
                    .m(item.d())
                    .c0(R.drawable.logo_ruanguru_550)
                    .t0(j_2(), f0_2(10))
                    .H0(holder.articleThumbnail)
                holder.articleRoot.setOnClickListener { clickListener?.invoke(item.b()) }
            }
        }
    }

    /**
     * Each holder is inflated with parent passed in, using the layout that matches the number from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ArticleListItemHorizontalViewHolder1(
                    b_2
                        .c(
                            parent.context,
                            R.layout.fragment_for_you_article_item_h,
                            parent
                        )
                )
            }
            else -> {
                ArticleListItemHorizontalViewHolder2(
                    b_2.c(
                        parent.context,
                        R.layout.fragment_for_you_article_item_only_text_h,
                        parent
                    )
                )
            }
        }
    }
}
