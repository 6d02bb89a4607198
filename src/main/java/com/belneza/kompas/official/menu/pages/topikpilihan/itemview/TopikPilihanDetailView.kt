/*
 * Builds one Topik Pilihan row from a JSON object: it shows the "title" member in the u5 view and,
 * when that view is tapped, passes the "guid" member to the fragment's openDetail.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.itemview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.topikpilihan.TopikPilihanFragment

import com.google.gson.JsonObject

class TopikPilihanDetailView(
    fragment: TopikPilihanFragment,
    parent: ViewGroup,
    data: JsonObject
): TopikPilihanItemView(fragment, R.layout.topikpilihan_detailview, parent) {

    operator fun invoke(): View = itemView

    init {

        itemView.requireViewById<TextView>(R.id.u5).text = data.get("title").asString
        itemView.requireViewById<TextView>(R.id.u5).setOnClickListener {

            // The guid is read only when the view is tapped, so an object without "guid" still
            // builds but throws on click.
            val guid = data.get("guid").asString
            fragment.openDetail(guid)
        }
    }
}
