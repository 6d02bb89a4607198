/*
 * Binds a list row for an ArticleListLargeItem: the channel, an optional blogger badge, the title
 * with HTML stripped, a relative date and a thumbnail. A url containing either of two host
 * fragments marks the row as a web-view article. That flag hides the overflow button and switches
 * the tap target from "detail" to "webview". The overflow button and the row each report through a
 * nullable callback property that the owner assigns.
 */
package com.belneza.kompas.official.detail.itemView.articleList

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.ArticleListItemBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.util.TextFormatter
import unnamed.formatChannelName
import unnamed.parseDate

class DetailArticleListLargeItemViewHolder(private val viewBinding: ArticleListItemBinding) :
    DetailViewHolder(viewBinding.root) {
    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.ArticleListLargeItem) {
            viewBinding.apply {
                // Both the flag and the button visibility are reset on every bind, since a reused
                // holder keeps the values of the previous row.
                webviewArticle = if (data.url.contains("jeo.portal.example") || data.url.contains("vik.portal.example")) {
                    overflowButton.isVisible = false
                    true
                } else {
                    overflowButton.isVisible = true
                    false
                }
                channelView.text = data.channel.formatChannelName()
                // The channel is lowercased before comparing, so "KataNetizen" also shows the
                // badge.
                channelBloggerView.isVisible = data.channel.lowercase() == "katanetizen"
                titleView.text = TextFormatter.stripHtml(data.title)
                dateView.text = utils.formatTimeAgoFromString(root.resources, data.date)
                overflowButton.setOnClickListener {
                    // Passes the raw guid, without replacing slashes as the other list holders do.
                    // The date is converted by parseDate to its time value only when the button is
                    // pressed.
                    onOverflowClick?.invoke(
                        data.guid,
                        data.channel,
                        data.title,
                        data.date.parseDate().time,
                        data.thumbnailUrl,
                        data.url
                    )
                }
                Glide.with(root.context)
                    .load(data.thumbnailUrl)
                    .placeholder(R.drawable.big_logo_kompascom)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(thumbnailView)

                // The listener reads the webviewArticle field at tap time, and that field holds
                // the flag from the latest bind of this holder.
                itemView.setOnClickListener {
                    if (!webviewArticle) {
                        onArticleClick?.invoke(
                            data.guid,
                            "detail",
                            "terkini"
                        )
                    } else {
                        onArticleClick?.invoke(
                            data.guid,
                            "webview",
                            "terkini"
                        )
                    }
                }
            }
        }
    }

    override fun onRecycled() {

    }

    var onArticleClick: ((String, String, String) -> Unit)? = null

    /**
     * Receives, in order, the guid, channel, title, date as a Long time value, thumbnail url and
     * article url.
     */
    var onOverflowClick: ((String, String, String, Long, String, String) -> Unit)? = null

    private val utils = AppUtils

    private var webviewArticle = false
}
