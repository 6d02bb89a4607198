/*
 * Binds a header row of the index list. It shows the title, picks the K2 background and the y1
 * "more" label from the lowercased title, and shows the A1 HTML text and the z1 button only when
 * the item has non-blank text. Taps are passed on through two nullable callbacks that the owner
 * assigns, and items other than Header are ignored.
 */
package com.belneza.kompas.official.index.itemview

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.util.AppSettings

import f3.fromHtml

import o1.IndexItem

class IndexHeaderViewHolder(
    val fragment: IndexFragment,
    view: View
) : IndexViewHolder(view) {
    /**
     * Receives the header title when y1 is tapped; while it is null the tap does nothing.
     */
    var onActionMoreClick: ((String) -> Unit)? = null
    var onButtonClick: (() -> Unit)? = null

    override fun onBind(data: IndexItem) {
        if (data is IndexItem.Header) {
            with(itemView) {
                findViewById<TextView>(R.id.B1).text = data.title

                // The match ignores case, so "Terpopuler" takes the second branch. Every branch
                // sets both the K2 background and the y1 state, because a recycled view keeps
                // whatever the previous bind set.
                when (data.title.lowercase()) {
                    "short" -> {
                        if (!AppSettings.isDarkMode()) {
                            findViewById<RelativeLayout>(R.id.K2).setBackgroundColor(Color.parseColor("#F4F4F4"))
                        } else findViewById<RelativeLayout>(R.id.K2).setBackgroundColor(Color.parseColor("#262626"))
                        findViewById<TextView>(R.id.y1).text = resources.getString(R.string.news_from_kompascom_official_channel)
                        findViewById<TextView>(R.id.y1).visibility = View.VISIBLE
                    }
                    "terpopuler" -> {
                        findViewById<TextView>(R.id.y1).text = "Terpopuler Lainnya"
                        findViewById<TextView>(R.id.y1).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.K2).setBackgroundColor(Color.TRANSPARENT)
                    }
                    else -> {
                        findViewById<RelativeLayout>(R.id.K2).setBackgroundColor(Color.TRANSPARENT)
                        findViewById<TextView>(R.id.y1).visibility = View.GONE
                    }
                }

                // Null, empty or whitespace-only text hides both A1 and z1; any other text is
                // rendered as HTML.
                data.text.takeIf { !it.isNullOrBlank() }?.let {
                    findViewById<TextView>(R.id.A1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.A1).text = it.fromHtml()

                    findViewById<Button>(R.id.z1).visibility = View.VISIBLE
                    findViewById<Button>(R.id.z1).setOnClickListener {
                        onButtonClick?.invoke()
                    }
                } ?: run {
                    findViewById<TextView>(R.id.A1).visibility = View.GONE

                    findViewById<Button>(R.id.z1).visibility = View.GONE
                }
                // The listener is attached even when y1 is GONE, and it captures this bind's
                // title.
                findViewById<TextView>(R.id.y1).setOnClickListener {
                    onActionMoreClick?.invoke(data.title)
                }
            }
        }
    }

}
