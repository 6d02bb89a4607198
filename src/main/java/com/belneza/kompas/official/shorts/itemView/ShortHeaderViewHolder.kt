package com.belneza.kompas.official.shorts.itemView

import android.view.View
import unnamed.ShortItem

class ShortHeaderViewHolder(view: View) : ShortViewHolder(view) {
    /**
     * The header's text is fixed in its layout, so there is nothing to bind.
     */
    override fun onBind(data: ShortItem) {
    }
}
