/*
 * Fills one article row of the interest list from an ArticleListItem model, setting the channel
 * label, title, date text and thumbnail. Two click targets hand control back to the fragment. The
 * save button opens its dialog with the article's fields, and the row container opens the detail
 * view for the article's guid.
 */
package com.belneza.kompas.official.foryou.itemView.channelListItem

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder
import com.belneza.kompas.official.util.n0_2
import f3.i_2
import z.j_2

class ChannelArticleListItemViewHolder(
    val fragment: InterestArticleListFragment,
    view: View
) : ArticleListViewHolder(view) {

    private var utils = n0_2()

    override fun onBind(data: ArticleListItemUiModel) {
        // Models of any other type are ignored and leave the row's previous content in place.
        if (data is ArticleListItemUiModel.ArticleListItem) {
            with(itemView) {
                findViewById<TextView>(R.id.tvChannel).text = i_2.a(data.channel)
                // The check is case-insensitive, so "KataNetizen" also matches. Every other
                // channel sets GONE, which also clears a VISIBLE state left over from a recycled
                // row.
                if (data.channel.lowercase() == "katanetizen")
                    findViewById<TextView>(R.id.tvSubChannel).visibility = View.VISIBLE
                else findViewById<TextView>(R.id.tvSubChannel).visibility = View.GONE
                findViewById<TextView>(R.id.tvTitle).text = i_2.p(data.title)
                // The display text is derived by utils from the fragment's resources and data.date
                // as given.
                findViewById<TextView>(R.id.tvDate).text = utils.d(fragment.resources, data.date)
                // The dialog gets the date only after it is passed through i_2.e and .time, not
                // the data.date value used for the text above.
                findViewById<ImageButton>(R.id.ibSaved).setOnClickListener {
                    fragment.openDialog(
                        data.guid,
                        data.channel,
                        data.title,
                        i_2.e(data.date).time,
                        data.thumbnailUrl,
                        data.url
                    )
                }
                // The request is tied to the fragment's context. It loads thumbnailUrl with
                // placeholder_thumbnail set, and targets imgThumbnail.
                c_2.t(fragment.requireContext())
                    .m(data.thumbnailUrl)
                    .c0(R.drawable.placeholder_thumbnail)
                    .q0(j_2())
                    .H0(findViewById<ImageView>(R.id.imgThumbnail))
                // The whole container is the tap target, and it passes only the guid.
                findViewById<LinearLayout>(R.id.ll_container).setOnClickListener {
                    fragment.openDetail(data.guid)
                }
            }


        }
    }
}
