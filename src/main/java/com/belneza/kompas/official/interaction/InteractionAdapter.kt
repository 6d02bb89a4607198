/*
 * Renders the interaction list, where each InteractionItemUiModel picks one of three row kinds
 * through its viewType: an article row, a login prompt or an empty row. ListAdapter diffs
 * submitted lists by plain equality, so submitting an equal list changes no rows. Article rows
 * fill in channel, title, date and thumbnail. Taps go back to the owning InteractionFragment: the
 * login button calls openLogin, the overflow button calls openDialog with the article's fields,
 * and the card calls openDetail. The type given at construction decides whether the date line
 * shows the article's date or its timestamp.
 */
package com.belneza.kompas.official.interaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.belneza.kompas.official.interaction.data.InteractionItemUiModel
import com.belneza.kompas.official.util.ArticleDateFormatter
import com.belneza.kompas.official.util.TextFormatter
import java.util.Locale

/**
 * The fragment receives every click; besides it and type, the adapter keeps only the date
 * formatter below.
 */
class InteractionAdapter(val fragment: InteractionFragment, val type: String) : ListAdapter<InteractionItemUiModel, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * One formatter serves every bound row instead of a new one per bind.
     */
    private var utils: ArticleDateFormatter = ArticleDateFormatter()
    class ArticleItemViewHolder(itemWidgetView: View) : RecyclerView.ViewHolder(itemWidgetView) {
        var articleThumbnail: ImageView = itemWidgetView.findViewById(R.id.thumbnail)
        var articleChannel: TextView = itemWidgetView.findViewById(R.id.article_channel)
        var articleChannelBlogger: TextView = itemWidgetView.findViewById(R.id.article_channel_blogger)
        var articleTitle: TextView = itemWidgetView.findViewById(R.id.article_title)
        var articleDate: TextView = itemWidgetView.findViewById(R.id.article_date)
        var overflow: ImageButton = itemWidgetView.findViewById(R.id.overflow)
        var cardview: LinearLayout = itemWidgetView.findViewById(R.id.rootForYouArticle)
    }
    class LoginPromptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var loginButton: Button = view.findViewById(R.id.loginButton)
    }
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Both checks use equals, so two items count as the same row only when all their data match.
     * An edited article is therefore seen as a removal plus an insertion, not as a change in
     * place.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<InteractionItemUiModel>() {
        override fun areItemsTheSame(oldItem: InteractionItemUiModel, newItem: InteractionItemUiModel): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: InteractionItemUiModel, newItem: InteractionItemUiModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The model itself picks the row kind, and onCreateViewHolder maps that code to a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == InteractionItemUiModel.ItemType.ARTICLE_LIST_ITEM.code()) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.article_list_item, parent, false)
            ArticleItemViewHolder(view)
        } else if (viewType == InteractionItemUiModel.ItemType.LOGIN_PROMPT.code()) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.login_prompt_item, parent, false)
            LoginPromptViewHolder(view)
        } else if (viewType == InteractionItemUiModel.ItemType.EMPTY.code()) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_item, parent, false)
            EmptyViewHolder(view)
        } else {
            // Codes matched by none of the branches above fall back to the article layout, so such
            // items are drawn as article rows.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.article_list_item, parent, false)
            ArticleItemViewHolder(view)
        }
    }
    /**
     * Matches the size of the list last submitted through ListAdapter.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder  is InteractionAdapter.LoginPromptViewHolder) {
            holder.loginButton.setOnClickListener {
                fragment.openLogin()
            }
        } else if (holder is InteractionAdapter.ArticleItemViewHolder) {
            val articleViewholder = holder as ArticleItemViewHolder
            // Article holders come from the ARTICLE_LIST_ITEM code or from the fallback, and this
            // cast expects the item at this position to be an ArticleListItem.
            val data = currentList[position] as InteractionItemUiModel.ArticleListItem
            articleViewholder.articleChannel.text = TextFormatter.formatChannel(data.channel())
            // The check uses the Locale.ROOT lowercase form, so "KataNetizen" and "katanetizen"
            // both show the blogger label, whatever the device language is.
            val channel: String = data.channel().lowercase(Locale.ROOT)
            if (channel == "katanetizen") {
                articleViewholder.articleChannelBlogger.visibility = View.VISIBLE
            } else {
                articleViewholder.articleChannelBlogger.visibility = View.GONE
            }
            // Only the exact string "bookmark" shows the formatted date; every other type shows
            // the formatted timestamp.
            if (type == "bookmark") {
                articleViewholder.articleDate.text = utils.formatDate(holder.itemView.resources, data.date())
            } else {
                articleViewholder.articleDate.text =
                    utils.formatTimestamp(holder.itemView.resources, data.timestamp())
            }
            articleViewholder.articleTitle.text = TextFormatter.formatTitle(data.title())
            articleViewholder.overflow.setOnClickListener {
                // The dialog gets the time value of the parsed date text, not the raw string from
                // data.date().
                fragment.openDialog(
                    data.id(),
                    data.channel(),
                    data.title(),
                    TextFormatter.parseDate(data.date()).time,
                    data.thumbnail(),
                    data.url()
                )
            }
            // A null thumbnail loads the no-image drawable itself, so both branches set the image
            // and a recycled row never keeps the previous article's picture. Both branches also
            // crop the image to fill the view.
            val url: String? = data.thumbnail()
            if (url != null) {
                Glide.with(holder.itemView.context).load(url)
                    .transform(CenterCrop())
                    .placeholder(R.drawable.ic_no_image).into(holder.articleThumbnail)
            } else {
                Glide.with(holder.itemView.context).load(R.drawable.ic_no_image)
                    .transform(CenterCrop())
                    .into(holder.articleThumbnail)
            }
            // A tap anywhere on the card opens the detail page for this article's id.
            articleViewholder.cardview.setOnClickListener {
                fragment.openDetail(data.id())
            }
        }
    }
}
