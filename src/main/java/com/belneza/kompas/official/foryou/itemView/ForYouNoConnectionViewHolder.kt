/*
 * Binds a NoConnection item so tapping image Q0 calls update on the owning ForYouFragment's
 * viewModel; other item types are left unbound.
 */
package com.belneza.kompas.official.foryou.itemView

import android.view.View
import android.widget.ImageView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.ForYouFragment
import j1.ForYouItem

class ForYouNoConnectionViewHolder(
    private val fragment: ForYouFragment,
    view: View
) : ForYouViewHolder(view) {

    override fun onBind(data: ForYouItem) {
        if (data is ForYouItem.NoConnection) {
            itemView.findViewById<ImageView>(R.id.Q0).setOnClickListener {
                fragment.viewModel.update()
            }
        }
    }
}
