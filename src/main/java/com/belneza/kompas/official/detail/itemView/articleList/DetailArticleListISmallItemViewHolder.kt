/*
 * Binds a text-only article row: it shows the title of an ArticleListSmallItem and, on tap, asks
 * the owning DetailFragment to open the article. The guid is passed with its slashes turned into
 * dots, along with the fixed strings "detail" and "terkait".
 */
package com.belneza.kompas.official.detail.itemView.articleList

import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.DetailItemListSmallItemBinding

class DetailArticleListISmallItemViewHolder(
    val fragment: DetailFragment,
    private val viewBinding: DetailItemListSmallItemBinding
) :
    DetailViewHolder(viewBinding.root) {
    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.ArticleListSmallItem) {
            viewBinding.apply {
                detailItemListItem1Title.text = data.title
                // The fragment is called directly rather than through a callback property, so this
                // holder can only be built with a DetailFragment.
                root.setOnClickListener {
                    fragment.openArticle(
                        data.guid.replace("/", "."),
                        "detail",
                        "terkait"
                    )
                }
            }
        }
    }

    override fun onRecycled() {

    }
}
