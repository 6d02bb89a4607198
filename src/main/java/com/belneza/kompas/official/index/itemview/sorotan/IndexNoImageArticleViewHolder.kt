/*
 * Binds an IndexItem.Article into a row with text fields and a Glide-loaded image. Two tap targets
 * forward the article's values to nullable callbacks that the holder's owner assigns. Until a
 * callback is set, a tap on its view does nothing. Any IndexItem that is not an Article is
 * ignored.
 */
package com.belneza.kompas.official.index.itemview.sorotan

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import com.belneza.kompas.official.util.TextFormatter
import o1.IndexItem
import java.util.Locale

class IndexNoImageArticleViewHolder(
    val fragment: IndexFragment,
    view: View
    ) : IndexViewHolder(view){
    /**
     * Called from a tap on R.id.q2 with d(), the fixed mode "detail" and an empty label.
     */
    var onArticleClick: ((articleId: String, mode: String, label: String) -> Unit)? = null
    /**
     * Called from the R.id.p2 button with d(), b(), g(), the parsed date, f() and i(), in that
     * order.
     */
    var onOverflowClick: ((id: String, chanel: String, title: String, date: Long, cover:String, url:String) -> Unit)? = null
    override fun onBind(data: IndexItem) {
        if(data is IndexItem.Article){
            // Visibility is set in both branches because the holder is reused. The view is hidden
            // when h() is exactly "sorotan", and otherwise shows e().
            if (data.h() == "sorotan"){
                itemView.findViewById<TextView>(R.id.o2).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.o2).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.o2).text = data.e().toString()
            }
            // Locale.ROOT makes the lowercasing the same on every device locale, before
            // TextFormatter.format is applied.
            itemView.findViewById<TextView>(R.id.m2).text = TextFormatter.format(data.b().lowercase(Locale.ROOT))
            itemView.findViewById<TextView>(R.id.r2).text = data.g()
            Glide.with(fragment.requireContext())
                .load(data.f())
                .centerCrop()
                .into(itemView.findViewById<ImageView>(R.id.n2))

            // Click Overflow
            itemView.findViewById<ImageButton>(R.id.p2).setOnClickListener(){
                // The listener captures this bind's data, and the next bind replaces it.
                onOverflowClick?.invoke(
                    data.d(),
                    data.b(),
                    data.g(),
                    TextFormatter.parseDate(data.c()).time,
                    data.f(),
                    data.i(),
                )
            }
            // Click Article
            itemView.findViewById<LinearLayout>(R.id.q2).setOnClickListener(){
                // Only d() is passed from the article; the other two arguments are constants.
                onArticleClick?.invoke(data.d(), "detail", "")
            }
        }
    }
}
