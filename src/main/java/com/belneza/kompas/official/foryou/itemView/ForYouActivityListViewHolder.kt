/*
 * Binds an ActivityList item by forwarding clicks on its f1 text view to onClick; other item types
 * are left unbound.
 */
package com.belneza.kompas.official.foryou.itemView

import android.view.View
import android.widget.TextView
import com.belneza.kompas.official.R
import j1.ForYouItem

class ForYouActivityListViewHolder(view: View) : ForYouViewHolder(view) {

    var onClick: (() -> Unit)? = null

    override fun onBind(data: ForYouItem) {
        if (data is ForYouItem.ActivityList) {
            itemView.findViewById<TextView>(R.id.f1).setOnClickListener {
                onClick?.invoke()
            }
        }
    }
}
