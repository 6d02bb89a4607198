/*
 * Binds a big article card from a BigArticle item: it sets a 16dp top margin, fills the title, a
 * combined channel-and-age line and a Glide thumbnail, shows an icon only when one is given, and
 * turns a tap into a Bundle handed to onClickBigArticle. An item of any other DetailItemUiModel
 * type leaves the views as they were.
 */
package com.belneza.kompas.official.detail.itemView.articleList

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.ArticleBigItemBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.util.TextFormatter
import unnamed.formatChannelName

class DetailArticleListBigItemViewHolder(private val viewBinding: ArticleBigItemBinding) :
    DetailViewHolder(viewBinding.root) {
    /**
     * Read when the card is tapped, not when it is bound, so it can be assigned before or after
     * onBind; while it is null a tap does nothing.
     */
    var onClickBigArticle: ((bundle: Bundle) -> Unit)? = null

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.BigArticle) {
            // The margin is rewritten on every bind, and the params are assigned back so the view
            // picks up the changed top margin.
            val vmp = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            vmp.topMargin = utils.dpToPx(itemView.context, 16F)
            viewBinding.root.layoutParams = vmp

            viewBinding.apply {
                titleView.text = TextFormatter.stripHtml(data.title)
                // Produces one line: the formatted channel name, a bullet separator, then the
                // relative age that AppUtils derives from the date string.
                channelView.text = buildString {
                    append(data.channel.formatChannelName())
                    append(" • ")
                    append(utils.formatTimeAgoFromString(itemView.context.resources, data.date))
                }
                channelView.setTextColor(ColorStateList.valueOf(Color.parseColor("#5A5A5A")))
                Glide.with(itemView.context)
                    .load(data.thumb)
                    .placeholder(R.drawable.big_logo_kompascom)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(thumbnailView)
                // icon holds a drawable resource id, where 0 means no icon. Visibility is set in
                // both branches because a reused holder may still show the previous item's icon.
                if (data.icon != 0) {
                    iconView.isVisible = true
                    Glide.with(itemView.context)
                        .load(data.icon)
                        .transform(CenterCrop(), RoundedCorners(24))
                        .into(iconView)
                } else {
                    iconView.isVisible = false
                }
                root.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("channel", data.channel)
                        // The slug is the last path segment. For example, a url ending in
                        // /read/some-title yields some-title, and a url ending in a slash yields
                        // an empty string.
                        putString("slug", data.url.split("/").last())
                    }
                    this@DetailArticleListBigItemViewHolder.onClickBigArticle?.invoke(bundle)
                }
            }
        }
    }

    override fun onRecycled() {

    }

    private val utils = AppUtils
}
