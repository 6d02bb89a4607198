/*
 * Lets an adapter bind any of these holders through onBind with a ForYouItem.
 */
package com.belneza.kompas.official.foryou.itemView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import j1.ForYouItem

abstract class ForYouViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: ForYouItem)

}
