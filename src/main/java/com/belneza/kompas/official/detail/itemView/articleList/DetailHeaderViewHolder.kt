/*
 * Binds a section header from a Header item: it sets the title, always hides the action, secondary
 * action and leading views, and shows the premium badge only for one specific title.
 */
package com.belneza.kompas.official.detail.itemView.articleList

import android.view.View
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.SectionBinding

class DetailHeaderViewHolder(private val viewBinding: SectionBinding) :
    DetailViewHolder(viewBinding.root) {
    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Header) {
            viewBinding.apply {
                // Only case is normalised, so a title that differs in case still matches, but one
                // with extra spaces does not. The badge is set both ways because a reused holder
                // may still show it from a previous header.
                if (data.title.lowercase() == "konten premium lainnya") {
                    premiumBadgeView.visibility = View.VISIBLE
                } else {
                    premiumBadgeView.visibility = View.GONE
                }
                titleView.text = data.title
                actionView.visibility = View.GONE
                secondaryActionView.visibility = View.GONE
                leadingView.visibility = View.GONE
            }
        }
    }

    override fun onRecycled() {

    }
}
