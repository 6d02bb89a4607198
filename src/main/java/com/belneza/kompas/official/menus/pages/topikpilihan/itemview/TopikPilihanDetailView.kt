/*
 * Builds one title row for the chosen-topic list. The constructor fills the inherited itemView
 * from the JSON object, a tap on the title passes the item's guid to the fragment's openDetail,
 * and invoke() returns the finished view.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.menus.pages.topikpilihan.TopikPilihanFragment
import com.google.gson.JsonObject

class TopikPilihanDetailView(fragment: TopikPilihanFragment, parent: ViewGroup, data: JsonObject)
    : TopikPilihanItemView(fragment, R.layout.topikpilihan_detailview, parent) {

    operator fun invoke(): View {
        return itemView
    }

    init {
        // Construction fails if "title" is missing or cannot be read as a string.
        itemView.findViewById<TextView>(ViewIds.topikpilihan_title).text = data["title"].asString
        itemView.findViewById<TextView>(ViewIds.topikpilihan_title).setOnClickListener {
            fragment.openDetail(data["guid"].asString)
        }
    }
}
