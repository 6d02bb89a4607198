/*
 * Loading row holder whose bind does nothing, leaving the layout unchanged.
 */
package com.belneza.kompas.official.index.itemview

import android.view.View

import o1.IndexItem

class IndexLoadingViewHolder(view: View) : IndexViewHolder(view) {
    override fun onBind(data: IndexItem) {
    }

}
