/*
 * Binds a small article row through the owning fragment, filling in the channel name, a marker for
 * one channel, the title, a time-ago date and the thumbnail. The overflow button passes the
 * article's details to fragment.openDialog. A tap on the container opens the article by guid
 * through fragment.openDetail. Items of any other type are skipped.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.article.ArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import java.util.Locale
import unnamed.AppUtils
import unnamed.ArticleListItemBinding
import unnamed.CommonUtils
import unnamed.TextFormats
import unnamed.formatChannelName
import unnamed.parseDate

class ArticleListSmallItemViewHolder(
    val fragment: ArticleListFragment,
    private val viewBinding: ArticleListItemBinding
) :
    ArticleListViewHolder(viewBinding.root) {

    private var utils = AppUtils

    override fun onBind(data: ArticleListItemUiModel) {
        when (data) {
            is ArticleListItemUiModel.SmallArticle -> {
                with(viewBinding) {
                    channelView.text = data.channel.formatChannelName()
                    channelBloggerView.apply {
                        // The marker appears only when equalsIgnoreLocaleCase matches the channel
                        // against "katanetizen" with Locale.ROOT. Both branches set visibility so
                        // a recycled row never keeps a stale marker.
                        if (CommonUtils.equalsIgnoreLocaleCase(data.channel, "katanetizen", Locale.ROOT)) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    titleView.text = TextFormats.formatTitle(data.title)
                    dateView.text =
                        utils.formatTimeAgoFromString(fragment.resources, data.date)
                    // The date string is converted with parseDate only when the button is tapped,
                    // not while the row is being bound.
                    overflowButton.setOnClickListener {
                        fragment.openDialog(
                            data.guid,
                            data.channel,
                            data.title,
                            data.date.parseDate().time,
                            data.thumbnailUrl,
                            data.url
                        )
                    }
                }
                // The image loads with the fragment's context, and requireContext throws if the
                // fragment is no longer attached when binding happens.
                Glide.with(fragment.requireContext())
                    .load(data.thumbnailUrl)
                    .placeholder(R.drawable.big_logo_kompascom)
                    .into(viewBinding.thumbnailView)
                viewBinding.container.setOnClickListener {
                    fragment.openDetail(data.guid)
                }
            }
            else -> {}
        }
    }
}
