/*
 * Base for every index row holder; each subclass renders an IndexItem in onBind.
 */
package com.belneza.kompas.official.index.itemview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import o1.IndexItem

abstract class IndexViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: IndexItem)

}
