/*
 * Binds a section header: for a Header model the title goes through AppUtils.decodeUnicodeEscapes
 * before display, and the subtitle is shown only when it has text.
 */
package com.belneza.kompas.official.events.index.itemview

import android.view.View

import com.belneza.kompas.official.events.index.data.EventItemUiModel

import unnamed.AppUtils
import com.belneza.kompas.official.databinding.EventHeaderBinding

class EventHeaderViewHolder(private val viewBind: EventHeaderBinding) :
    EventViewHolder(viewBind.root) {
    private val utils = AppUtils
    override fun onBind(data: EventItemUiModel) {
        if (data is EventItemUiModel.Header) {
            viewBind.title.setText(AppUtils.decodeUnicodeEscapes(data.title))
            viewBind.subtitle.setText(data.subtitle)
            // This tests the text the view now holds. VISIBLE is set explicitly because a reused
            // header may have been hidden by an earlier bind.
            if (viewBind.subtitle.getText().length == 0) {
                viewBind.subtitle.setVisibility(View.GONE)
            } else {
                viewBind.subtitle.setVisibility(View.VISIBLE)
            }
        }
    }
}
