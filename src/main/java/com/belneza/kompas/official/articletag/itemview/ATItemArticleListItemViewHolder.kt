/*
 * Binds an article model to a vertical list row, filling the channel, the title with HTML
 * stripped, the formatted date and a center-cropped thumbnail. A link containing either of two
 * host strings marks the row as a web-view article. Such a row hides the overflow button, and its
 * clicks send "webview" instead of "detail". Row and overflow clicks go through nullable callbacks
 * set by the adapter; if a callback is unset, the click does nothing. Any model that is not an
 * Article leaves the row unchanged.
 */
package com.belneza.kompas.official.articletag.itemview

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ForyouVerticalArticleListItemBinding
import com.belneza.kompas.official.util.DateFormatter
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel
import com.belneza.kompas.official.util.TextFormatter
import unnamed.formatChannelName
import unnamed.parseDate

class ATItemArticleListItemViewHolder(
    private val binding: ForyouVerticalArticleListItemBinding
) : ArticleTagViewHolder(binding.root) {

    var onArticleClick : ((guid: String, destination: String) -> Unit)? = null
    var onOverflowClick : ((guid : String, channel : String, title : String, date : Long, thumbnail : String, link : String) -> Unit)? = null
    /**
     * Overwritten on every bind and read later by the row click listener, so it always reflects
     * the most recently bound item.
     */
    private var webViewArticle = false
    private val utils = DateFormatter()

    override fun onBind(data: ArticleTagItemUiModel) {

        if (data is ArticleTagItemUiModel.Article) {
            binding.apply {

                // This is a substring test on the whole link, so the host text appearing anywhere
                // in the URL also marks the article as web-view. Visibility is set in both
                // branches because recycled rows keep their previous state.
                webViewArticle = if (data.link.contains("jeo.kompas.com") || data.link.contains("vik.kompas.com")) {
                    forYouArticleListItemOverflow.visibility = View.GONE
                    true
                } else {
                    forYouArticleListItemOverflow.visibility = View.VISIBLE
                    false
                }

                forYouArticleListItemChannel.text = data.channel.formatChannelName()
                // The comparison ignores case, so "KataNetizen" also shows the blogger badge.
                if (data.channel.lowercase() == "katanetizen") {
                    forYouArticleListItemChannelBlogger.visibility = View.VISIBLE
                } else {
                    forYouArticleListItemChannelBlogger.visibility = View.GONE
                }
                forYouArticleListItemTitle.text = TextFormatter.stripHtml(data.title)
                forYouArticleListItemDate.text = utils.format(root.context.resources, data.date)
                forYouArticleListItemOverflow.setOnClickListener {
                    // The date string is parsed when the button is clicked, not at bind time, and
                    // the result is passed on as epoch milliseconds.
                    onOverflowClick?.invoke(
                        data.guid,
                        data.channel,
                        data.title,
                        data.date.parseDate().time,
                        data.thumbnail,
                        data.link
                    )
                }

                // The placeholder shows until the thumbnail loads, and the thumbnail string is
                // passed to Glide unchanged.
                Glide.with(root.context)
                    .load(data.thumbnail)
                    .placeholder(R.drawable.rectangle_placeholder_24)
                    .transform(CenterCrop())
                    .into(forYouArticleListItemThumbnail)

                // The listener is replaced on each bind, so the captured data and guid belong to
                // the current item.
                itemView.setOnClickListener {
                    if (!webViewArticle) {
                        onArticleClick?.invoke(data.guid, "detail")
                    } else {
                        onArticleClick?.invoke(data.guid, "webview")
                    }
                }
            }
        }
    }
}
