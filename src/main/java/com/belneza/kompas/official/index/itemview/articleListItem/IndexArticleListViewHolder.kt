/*
 * Binds one IndexItem.Article into a list row with channel, title, an optional date, a thumbnail
 * and an overflow button. onBind first sorts the article by its URL and keeps the result in
 * webviewArticle. That flag hides the overflow button and later chooses the "detail" or "webview"
 * tag passed to onArticleClick. Each visibility is set in both branches, so a recycled row does
 * not keep the previous item's state. Data of any other kind leaves the row untouched.
 */
package com.belneza.kompas.official.index.itemview.articleListItem

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.util.ArticleDateFormatter

import com.belneza.kompas.official.util.TextFormatter

import java.util.Locale

import o1.IndexItem

class IndexArticleListViewHolder(
        private val fragment: Fragment,
        itemView: View
        ) : IndexViewHolder(itemView) {

    var onArticleClick: ((articleId: String, type: String, articleHeadline: String) -> Unit)? = null
    var onOverflowClick: ((articleId: String, channel: String, title: String, date: Long, imgeUrl: String, articleUrl: String) -> Unit)? = null

    /**
     * Written on each bind and read only when the row is tapped, so the tap uses the value from
     * the most recent Article bind.
     */
    private var webviewArticle = false
    private var utils = ArticleDateFormatter()

    override fun onBind(data: IndexItem) {
        if (data is IndexItem.Article) {
            itemView.apply {
                // Articles on these hosts open in a webview and have no overflow menu
                if (data.articleUrl.contains("maps.news.example") || data.articleUrl.contains("visual.news.example")) {
                    webviewArticle = true
                    findViewById<ImageButton>(R.id.V0).visibility = View.GONE
                } else {
                    webviewArticle = false
                    findViewById<ImageButton>(R.id.V0).visibility = View.VISIBLE
                }

                findViewById<TextView>(R.id.S0).text = TextFormatter.formatChannel(data.channel)

                // Locale.ROOT makes this case-insensitive match independent of the device
                // language.
                if (data.channel.toLowerCase(Locale.ROOT) == "katanetizen")
                    findViewById<TextView>(R.id.T0).visibility = View.VISIBLE
                else
                    findViewById<TextView>(R.id.T0).visibility = View.GONE

                findViewById<TextView>(R.id.X0).text = TextFormatter.formatTitle(data.title)
                // When headline equals "headline" in any case, the date view is hidden and its old
                // text is left in place. Otherwise the date is formatted and shown.
                if (data.headline.toLowerCase(Locale.ROOT) == "headline")
                    findViewById<TextView>(R.id.U0).visibility = View.GONE
                else {
                    findViewById<TextView>(R.id.U0).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.U0).text = utils.formatDate(fragment.resources, data.date)
                }
                findViewById<ImageButton>(R.id.V0).setOnClickListener {
                    // The date is turned into epoch milliseconds only when the button is tapped.
                    onOverflowClick?.invoke(data.articleId, data.channel, data.title, TextFormatter.toDate(data.date).time, data.imageUrl, data.articleUrl)
                }
                // Uses the item view's own context, and only CenterCrop, with no rounded corners.
                Glide.with(itemView.context)
                        .load(data.imageUrl)
                        .placeholder(R.drawable.bg_transparent)
                        .transform(CenterCrop())
                        .into(findViewById<ImageView>(R.id.W0))
                // The click listener sits on the whole row, and the article's headline is passed
                // as the third argument.
                setOnClickListener {
                    if (!webviewArticle)
                        onArticleClick?.invoke(data.articleId, "detail", data.headline)
                    else
                        onArticleClick?.invoke(data.articleId, "webview", data.headline)
                }
            }
        }
    }
}
