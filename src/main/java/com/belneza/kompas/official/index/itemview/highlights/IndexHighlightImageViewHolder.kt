/*
 * Loads a highlight image into the row and turns a tap into an onClick call with a type code and a
 * target string. The code is 1 with the link's fileName when that name is non-empty and contains
 * "xml"; otherwise it is 0 with the raw link.
 */
package com.belneza.kompas.official.index.itemview.highlights

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.itemview.IndexViewHolder
import f3.fileName
import o1.IndexItem

class IndexHighlightImageViewHolder(view: View): IndexViewHolder(view) {

    var onClick: ((Int, String) -> Unit)? = null

    override fun onBind(data: IndexItem) {
        // This is an unchecked cast, so binding any other IndexItem subtype throws
        // ClassCastException.
        val item = data as IndexItem.HighlightImage
        Glide.with(itemView.context).load(item.imageUrl()).into(itemView.findViewById<ImageView>(R.id.v1))
        itemView.apply {
            setOnClickListener {
                if (item.link().fileName().isNotEmpty() && item.link().fileName().contains("xml")) {
                    onClick?.invoke(1, item.link().fileName())
                } else {
                    onClick?.invoke(0, item.link())
                }
            }
        }
    }
}
