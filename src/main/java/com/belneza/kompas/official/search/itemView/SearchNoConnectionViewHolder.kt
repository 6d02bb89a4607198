/*
 * Holder for the search list's no-connection row; onBind only acts on SearchItem.NoConnection
 * items, where it sets a click listener on the Q0 image, and leaves the view untouched for others.
 */
package com.belneza.kompas.official.search.itemView

import android.view.View
import android.widget.ImageView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.search.SearchFragment
import com.belneza.kompas.official.search.data.SearchItemUiModel
import u2.SearchItem

class SearchNoConnectionViewHolder(private val fragment: SearchFragment, view: View):
    SearchItemViewHolder(view) {

    override fun onBind(data: SearchItemUiModel) {
        when (data) {
            is SearchItem.NoConnection -> {
                itemView.findViewById<ImageView>(R.id.Q0).setOnClickListener {
                }
            }
        }
    }
}
