/*
 * Binds a small article row in the detail list by showing the item's title and opening that
 * article through the fragment when the row is tapped.
 */
package com.belneza.kompas.official.detail.itemView.articleList

import android.view.View
import android.widget.TextView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder

class DetailArticleListISmalltemViewHolder(
    val fragment: DetailFragment,
    view: View
): DetailViewHolder(view) {

    override fun onBind(data: DetailItemUiModel) {
        // Data of any other subtype is ignored, so the view keeps whatever it showed before.
        if (data is DetailItemUiModel.ArticleListSmallItem) {

            itemView.apply {
                findViewById<TextView>(R.id.V).text = data.title
                setOnClickListener {
                    // Slashes in the guid become dots, so "a/b/c" is opened as "a.b.c"; the other
                    // two arguments are fixed strings.
                    fragment.openArticle(data.guid.replace("/", "."), "detail", "terkait")
                }
            }
        }
    }


    override fun onRecycled() {

    }


}
