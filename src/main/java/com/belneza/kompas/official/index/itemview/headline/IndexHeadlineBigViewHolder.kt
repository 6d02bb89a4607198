/*
 * Fills a headline row from an IndexItem.HeadlineBig article: display-formatted title, subtitle,
 * and a Glide image with a placeholder. The row has two click paths. The overflow button sends six
 * article fields to onOverflowClick, and the rest of the row sends the id to onArticleClick.
 */
package com.belneza.kompas.official.index.itemview.headline

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.util.IndexUtils
import f3.toDate
import f3.toDisplayText
import o1.IndexItem
import z.ImageOptions

class IndexHeadlineBigViewHolder(view: View): IndexViewHolder(view) {

    var onArticleClick: ((String, String) -> Unit)? = null
    var onOverflowClick: ((String, String, String, Long, String, String) -> Unit)? = null

    private var utils = IndexUtils()

    override fun onBind(data: IndexItem) {
        // Other IndexItem subtypes are skipped without error, so the row keeps whatever the
        // previous bind set.
        if (data is IndexItem.HeadlineBig) {
            itemView.apply {
                findViewById<TextView>(R.id.m1).text = data.article().title().toDisplayText()
                findViewById<TextView>(R.id.p1).text = data.article().subtitle()

                findViewById<ImageButton>(R.id.o1).setOnClickListener {
                    // The callback is read at tap time, so it can be assigned after binding. The
                    // Long argument is toDate().time of the publication value.
                    onOverflowClick?.invoke(
                        data.article().id(),
                        data.article().title(),
                        data.article().subtitle(),
                        data.article().publishedAt().toDate().time,
                        data.article().imageUrl(),
                        data.article().shareUrl()
                    )
                }

                Glide.with(context).load(data.article().imageUrl())
                    .placeholder(2131231032)
                    .apply(ImageOptions())
                    .into(findViewById<ImageView>(R.id.n1))

                // This replaces the previous row listener, so a recycled row opens the article it
                // was last bound to, tagged "detail".
                setOnClickListener {
                    onArticleClick?.invoke(data.article().id(), "detail")
                }
            }
        }
    }
}
