/*
 * Binds a ticker row with its title and routes taps by URL. A URL that still contains "xml" after
 * its query is stripped goes to onClick with code 1 and the stripped URL. YouTube watch links open
 * through an ACTION_VIEW intent, and any other URL goes to onClick with code 0 and the unstripped
 * URL.
 */
package com.belneza.kompas.official.index.itemview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.belneza.kompas.official.R

import f3.stripQuery

import o1.IndexItem

class IndexTickerViewHolder(
    itemView: View
) : IndexViewHolder(itemView) {
    var onClick: ((Int, String) -> Unit)? = null

    override fun onBind(data: IndexItem) {
        // Only Ticker items may be bound here; the cast throws for any other type.
        with(data as IndexItem.Ticker) {
            itemView.findViewById<TextView>(R.id.Y4).text = this.title
            itemView.setOnClickListener {
                val url = this.url.stripQuery()

                if (url != "" && url.contains("xml")) {
                    onClick?.invoke(1, url)
                } else {
                    if (this.url.contains("https://www.youtube.com/watch")) {
                        val uri = Uri.parse(this.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        itemView.context.startActivity(intent)
                    } else onClick?.invoke(0, this.url)
                }
            }
        }
    }

}
