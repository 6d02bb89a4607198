/*
 * Binds one search result row: channel label, title with HTML stripped, relative time and
 * thumbnail. It also wires the row and the overflow button to the callbacks the adapter assigns. A
 * URL host check made at bind time picks the click path: a guid/type map or a video map sent with
 * mode "detail", or a guid-only map sent with "webview". Callbacks are read when the click
 * happens, so an unset one makes the tap do nothing.
 */
package com.belneza.kompas.official.search.itemView

import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.search.data.SearchItemUiModel
import unnamed.AppUtils
import unnamed.ArticleListItemBinding
import com.belneza.kompas.official.util.TextFormatter
import unnamed.CommonUtils.equalsIgnoreLocaleCase
import unnamed.formatChannelName
import unnamed.parseDate
import java.util.Locale

class SearchArticleListItemViewHolder(
    private val binding: ArticleListItemBinding
) : SearchItemViewHolder(binding.root) {
    var onItemClick : ((args: HashMap<String, String>, mode: String) -> Unit)? = null
    var onOverflowClick : ((guid: String, channel: String, title: String, date: Long, thumbnail: String?, link: String) -> Unit)? = null
    /**
     * Overwritten on every bind, and read by the click listener, which is also replaced on every
     * bind, so the listener always sees the value for the row currently bound.
     */
    private var webviewArticle: Boolean = false
    private var utils = AppUtils
    override fun onBind(data: SearchItemUiModel) {
        if (data is SearchItemUiModel.SearchListItem) {
            // These hosts are opened in a webview instead of the native article screen
            webviewArticle = data.url.contains("jeo.news.example") || data.url.contains("vik.news.example")
            // Both branches set visibility explicitly because a recycled holder would otherwise
            // keep the previous row's state.
            if (webviewArticle){
                binding.overflowButton.visibility = View.GONE
            } else {
                binding.overflowButton.visibility = View.VISIBLE
            }
            val category = data.category.formatChannelName()
            binding.channelView.text = category
            // Only this one category shows the blogger badge; the else branch hides it again for
            // recycled rows.
            if (equalsIgnoreLocaleCase(data.category, "katanetizen", Locale.ROOT)) {
                binding.channelBloggerView.visibility = View.VISIBLE
            } else {
                binding.channelBloggerView.visibility = View.GONE
            }
            val title = TextFormatter.stripHtml(data.title)
            binding.titleView.text = title
            val date = data.date
            val dateView = binding.dateView
            // The relative time is computed once at bind time from the raw date string, so it does
            // not update while the row stays on screen.
            dateView.text = utils.formatTimeAgoFromString(itemView.resources, date)
            val imageUrl = data.image
            val imageView = binding.thumbnailView
            binding.overflowButton.setOnClickListener {
                // Passes the raw title, not the HTML-stripped one shown in the row, and converts
                // the date string to a Long through parseDate.
                onOverflowClick?.invoke(
                    data.guid,
                    data.category,
                    data.title,
                    data.date.parseDate().time,
                    data.image,
                    data.url
                )
            }
            // With a URL, the logo is only a placeholder while the image loads; with a null URL,
            // the logo drawable itself is loaded as the image.
            if (imageUrl != null) {
                Glide.with(binding.root.context
                ).load(imageUrl
                ).placeholder(R.drawable.big_logo_kompascom
                ).useAnimationPool(true
                ).into(imageView)
            } else {
                Glide.with(binding.root.context
                ).load(R.drawable.big_logo_kompascom
                ).useAnimationPool(true
                ).into(imageView)
            }

            this.itemView.setOnClickListener {
                val args = HashMap<String, String>()
                if (!webviewArticle) {
                    // Types other than "article" and "video" build no arguments and invoke
                    // nothing, so a tap on such a row is ignored.
                    if (data.type == "article") {
                        args.apply {
                            put("guid", data.guid)
                            put("type", data.type)
                        }
                        onItemClick?.invoke(args, "detail")
                    } else if (data.type == "video") {
                        args.apply {
                            put("type", "video_kgnow")
                            put("video_id", data.video_id)
                            put("category", data.category)
                        }
                        onItemClick?.invoke(args, "detail")
                    }
                } else {
                    args.apply {
                        put("guid", data.guid)
                    }
                    onItemClick?.invoke(args, "webview")
                }
            }
        }
    }
}
