/*
 * Shows a header row titled with the tag prefixed by "#" (tag "sport" becomes "#sport") and hides
 * the subtitle, group and action views; non-header models leave it unchanged.
 */
package com.belneza.kompas.official.articletag.itemview

import android.view.View
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel
import com.belneza.kompas.official.databinding.ForyouHeaderItemBinding

class ATItemHeaderViewHolder(
    private val binding: ForyouHeaderItemBinding
) : ArticleTagViewHolder(binding.root) {

    override fun onBind(data: ArticleTagItemUiModel) {
        (data as? ArticleTagItemUiModel.Header)?.also {
            binding.forYouHeaderTitle.text = "#${it.tag}"
            binding.forYouHeaderSubtitle.visibility = View.GONE
            binding.forYouHeaderAturMinatGroup.visibility = View.GONE
            binding.forYouHeaderAction.visibility = View.GONE

        }
    }
}
