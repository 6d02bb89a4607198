/*
 * Binds a big-article card. It sets a 16 dp top margin, formats the title and a channel • time-ago
 * line, and loads the thumbnail through Glide with rounded corners. It also shows or hides a
 * second icon image. Taps on the card go to whoever set onClickBigArticle, which receives the last
 * path segment of the article URL. Items of any other type are ignored, so the views keep whatever
 * they were last bound to.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import unnamed.AppUtils
import unnamed.ArticleListBigItemBinding
import unnamed.TextFormats
import unnamed.formatChannelName

class ArticleListBigItemViewHolder(
    private val viewBinding: ArticleListBigItemBinding
) : ArticleListViewHolder(viewBinding.root) {

    /**
     * Assigned by the owner of the holder. While it is null, tapping the card does nothing.
     */
    var onClickBigArticle: ((guid: String) -> Unit)? = null

    private val utils = AppUtils

    override fun onBind(data: ArticleListItemUiModel) {
        when (data) {
            is ArticleListItemUiModel.BigArticle -> {
                viewBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = utils.dpToPx(itemView.context, 16f)
                }
                with(viewBinding) {
                    titleView.text = TextFormats.formatTitle(data.title)
                    channelView.text =
                        "${data.channel.formatChannelName()} \u2022 ${
                            utils.formatTimeAgoFromString(itemView.context.resources, data.date)
                        }"
                    channelView.setTextColor(ColorStateList.valueOf(Color.parseColor("#5A5A5A")))
                }

                Glide.with(itemView.context)
                    .load(data.thumb)
                    .placeholder(R.drawable.big_logo_kompascom)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(viewBinding.thumbnailView)

                // An icon value of 0 means no icon, so the view is hidden. Both branches set
                // visibility because a recycled holder may still carry the state of a previous
                // item.
                if (data.icon != 0) {
                    with(viewBinding.iconView) {
                        visibility = View.VISIBLE
                        Glide.with(itemView.context)
                            .load(data.icon)
                            .transform(CenterCrop(), RoundedCorners(24))
                            .into(this)
                    }
                } else {
                    viewBinding.iconView.visibility = View.GONE
                }

                viewBinding.root.setOnClickListener {
                    // Everything after the last slash is passed on, so a url of "a/b/123" yields
                    // "123".
                    onClickBigArticle?.invoke(data.url.split("/").last())
                }
            }

            else -> {
            }
        }
    }
}
