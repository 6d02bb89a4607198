package com.belneza.kompas.official.foryou.itemView

import android.view.View
import j1.ForYouItem

/**
 * Accepts any ForYouItem; binding leaves the view unchanged.
 */
class ForYouLoadingViewHolder(view: View) : ForYouViewHolder(view) {

    override fun onBind(data: ForYouItem) {
        // Loading item has nothing to bind
    }
}
