/*
 * Binds the no-connection row: tapping the Q0 image asks the owning fragment's view model to
 * update, and items of any other type are ignored.
 */
package com.belneza.kompas.official.index.itemview

import android.view.View
import android.widget.ImageView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment

import o1.IndexItem

class IndexNoConnectionViewHolder(
    private val fragment: IndexFragment,
    view: View
): IndexViewHolder(view) {
    override fun onBind(data: IndexItem) {
        if (data is IndexItem.NoConnection) {
            with (itemView) {
                findViewById<ImageView>(R.id.Q0).setOnClickListener {
                    fragment.viewModel.update()
                }
            }
        }
    }

}
