/*
 * Places a ready-made ad view inside a list row. When bound to a d_2.e item, it empties the row's
 * LinearLayout and moves the View returned by b() into it, taking it out of any earlier parent
 * first. Other item types leave the row unchanged.
 */
package com.belneza.kompas.official.foryou.itemView.ad

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.belneza.kompas.official.foryou.ForYouFragment
import com.belneza.kompas.official.foryou.itemView.ForYouViewHolder

import j1.ForYouItem
import j1.d_2

class ForYouDfpAdViewHolder(
    val fragment: ForYouFragment,
    view: View
) : ForYouViewHolder(view) {

    override fun onBind(data: ForYouItem) {
        if (data is d_2.e) {

            val root = this.itemView as LinearLayout
            // Clearing first means the row holds only the current ad.
            if (root.childCount > 0)
                root.removeAllViews()

            // The ad view may still be attached to a previously bound holder
            if (data.b().parent != null) {
                (data.b().parent as ViewGroup).removeView(data.b())
            }

            root.addView(data.b())
        }
    }
}
