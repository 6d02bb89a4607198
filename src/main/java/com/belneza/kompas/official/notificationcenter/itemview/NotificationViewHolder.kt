/*
 * Common base for notification list holders, so an adapter can bind any ListItem through one
 * onBind call.
 */
package com.belneza.kompas.official.notificationcenter.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.ListItem

abstract class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: ListItem)
}
