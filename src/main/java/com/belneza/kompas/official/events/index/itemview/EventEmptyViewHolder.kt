/*
 * Fills the empty-state row: for a NoEvent model it writes a fixed title and subtitle and hides
 * the action view. Any other model leaves the row as it was.
 */
package com.belneza.kompas.official.events.index.itemview

import android.view.View

import com.belneza.kompas.official.events.index.EventFragment
import com.belneza.kompas.official.events.index.data.EventItemUiModel

import com.belneza.kompas.official.databinding.EventEmptyBinding

class EventEmptyViewHolder(
    val fragment: EventFragment,
    private val viewBind: EventEmptyBinding
) : EventViewHolder(viewBind.root) {
    override fun onBind(data: EventItemUiModel) {
        if (data is EventItemUiModel.NoEvent) {
            viewBind.title.setText("Belum ada event yang tersedia saat ini")
            viewBind.subtitle.setText("Stay tuned, event seru segera hadir di sini!")
            viewBind.action.setVisibility(View.GONE)
        }
    }
}
