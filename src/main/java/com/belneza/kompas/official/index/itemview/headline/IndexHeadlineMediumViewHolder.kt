/*
 * Fills a medium headline row from an IndexItem.HeadlineMedium article, using the same layout of
 * data as the big headline row. Title text goes through toDisplayText, and the image loads through
 * Glide with a placeholder. An overflow tap reports id, title, subtitle, publication time, image
 * URL and share URL, and a row tap reports the id.
 */
package com.belneza.kompas.official.index.itemview.headline

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import f3.toDate
import f3.toDisplayText
import o1.IndexItem
import z.ImageOptions

class IndexHeadlineMediumViewHolder(view: View): IndexViewHolder(view) {

    var onArticleClick: ((String, String) -> Unit)? = null
    var onOverflowClick: ((String, String, String, Long, String, String) -> Unit)? = null

    override fun onBind(data: IndexItem) {
        // A non-matching item type leaves the row untouched rather than throwing, so stale text
        // and listeners stay from the last bind.
        if (data is IndexItem.HeadlineMedium) {
            itemView.apply {
                findViewById<TextView>(R.id.q1).text = data.article().title().toDisplayText()
                findViewById<TextView>(R.id.t1).text = data.article().subtitle()

                findViewById<ImageButton>(R.id.s1).setOnClickListener {
                    // The callback is looked up when tapped, so an unset callback makes the tap a
                    // no-op.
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
                    .into(findViewById<ImageView>(R.id.r1))

                // Each bind overwrites the row listener, which keeps the captured article in step
                // with the recycled row.
                setOnClickListener {
                    onArticleClick?.invoke(data.article().id(), "detail")
                }
            }
        }
    }
}
