/*
 * Binds an article's channel, title, date and thumbnail into its row and turns taps into calls to
 * the two listeners the holder keeps. A row tap passes either the url with "webview" or the guid
 * with "detail". The overflow tap passes the article's guid, channel, title, parsed date,
 * thumbnail and url.
 */
package com.belneza.kompas.official.trending.itemView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.trending.TrendingFragment
import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import com.bumptech.glide.Glide
import unnamed.ArticleListItemBinding
import unnamed.parseDate

/**
 * An article row. A tap opens the article ("detail"), or the web view for the hosts shown there;
 * the overflow button opens the article dialog.
 */
class TrendingItemArticleListItemViewHolder(
    private val trendingFragment: TrendingFragment,
    private val binding: ArticleListItemBinding
) : TrendingItemViewHolder(binding.root) {

    /**
     * Set after construction through the setters below; while null, taps do nothing.
     */
    private var onArticleClick: ((String, String) -> Unit)? = null
    private var onOverflowClick: ((String, String, String, Long, String, String) -> Unit)? = null

    fun setOnArticleClick(listener: (data: String, destination: String) -> Unit) {
        onArticleClick = listener
    }

    fun setOnOverflowClick(listener: (guid: String, channel: String, title: String, date: Long, thumbnail: String, link: String) -> Unit) {
        onOverflowClick = listener
    }

    override fun onBind(data: TrendingItemUiModel) {
        if (data is TrendingItemUiModel.ArticleListItem) {
            // These hosts are opened in a webview instead of the native article screen
            val webviewArticle = data.url.contains("jeo.news.example") || data.url.contains("vik.news.example")
            binding.channelView.text = data.channel
            binding.titleView.text = data.title
            binding.dateView.text = data.date
            Glide.with(trendingFragment).load(data.thumbnailUrl)
                .placeholder(R.drawable.trending_thumbnail_placeholder)
                .into(binding.thumbnailView)
            // The listener fields are read when the tap happens, so a listener set after binding
            // still receives it. Each bind replaces the click listeners, so a recycled row acts on
            // its current item.
            itemView.setOnClickListener {
                if (webviewArticle) {
                    onArticleClick?.invoke(data.url, "webview")
                } else {
                    onArticleClick?.invoke(data.guid, "detail")
                }
            }
            binding.overflowButton.setOnClickListener {
                // The shown date string goes through parseDate, and its time value is passed as
                // the date.
                onOverflowClick?.invoke(data.guid, data.channel, data.title, data.date.parseDate().time, data.thumbnailUrl, data.url)
            }
        }
    }
}
