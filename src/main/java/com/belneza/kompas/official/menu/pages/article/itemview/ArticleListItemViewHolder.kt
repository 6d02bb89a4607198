/*
 * Fills one article row from an ArticleListItem model: channel, badge, title, formatted date and
 * thumbnail. The share button and the detail area call back into the owning ArticleListFragment,
 * which opens the share dialog or the detail page. The fragment also supplies the resources for
 * date formatting and the context for image loading.
 */
package com.belneza.kompas.official.menu.pages.article.itemview

import com.bumptech.glide.Glide
import com.belneza.kompas.official.menu.pages.article.ArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import cb.ArticleUtils
import f6.ImageTransform
import o7.ArticleListItemBinding
import u6.R
import va.ShareHelper
import java.util.Locale
import android.view.View

class ArticleListItemViewHolder(
        val fragment: ArticleListFragment,
        private val viewBinding: ArticleListItemBinding,
) : ArticleListViewHolder(viewBinding.root) {

    /**
     * Used here only to format the row's date.
     */
    private var utils = ShareHelper()

    override fun onBind(data: ArticleListItemUiModel) {
        // Any other row model returns early and leaves the views untouched.
        val item = data as? ArticleListItemUiModel.ArticleListItem ?: return

        viewBinding.apply {
            channelText.text = ArticleUtils.formatChannel(item.channel)
            // Lowercasing with Locale.ROOT makes the match ignore case and device language, so
            // "KataNetizen" also shows the badge. Visibility is set in both branches because rows
            // are reused; without the else branch, a recycled row could keep an earlier article's
            // badge.
            when (item.channel.lowercase(Locale.ROOT)) {
                "katanetizen" -> badge.visibility = View.VISIBLE
                else -> badge.visibility = View.GONE
            }
            titleText.text = ArticleUtils.formatTitle(item.title)
            dateText.text = utils.formatDate(fragment.resources, item.date)
            shareButton.setOnClickListener {
                // The date string is parsed again at click time, not bind time, and passed as
                // epoch milliseconds.
                fragment.openDialog(
                        item.guid,
                        item.channel,
                        item.title,
                        ArticleUtils.parseDate(item.date).time,
                        item.thumbnailUrl,
                        item.url
                )
            }
            // requireContext throws if the fragment is no longer attached when the row binds.
            Glide.with(fragment.requireContext())
                    .load(item.thumbnailUrl)
                    .a0(R.drawable.placeholder)
                    .q0(ImageTransform())
                    .into(thumbnail)

            // Only the guid is passed; the fragment resolves the rest of the article from it.
            detailArea.setOnClickListener { fragment.openDetail(item.guid) }
        }
    }
}
