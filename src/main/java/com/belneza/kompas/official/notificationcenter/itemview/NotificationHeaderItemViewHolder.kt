/*
 * Binds a notification section header. Section 0 gets one title and a visible action button that
 * forwards taps to onClick. Every other section gets a different title and an invisible button.
 */
package com.belneza.kompas.official.notificationcenter.itemview

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belneza.kompas.official.R
import unnamed.ListItem
import unnamed.NotificationHeader

class NotificationHeaderItemViewHolder(view: View) : NotificationViewHolder(view) {

    /**
     * The owner sets this. It is read only at tap time, so it can be assigned after binding, and
     * null makes a tap do nothing.
     */
    var onClick: (() -> Unit)? = null

    override fun onBind(data: ListItem) {
        // Only NotificationHeader items may be bound here; any other ListItem fails this cast.
        data as NotificationHeader
        when (data.section) {
            0 -> {
                itemView.requireViewById<TextView>(R.id.notification_header_title).text = "Hari Ini"
                itemView.requireViewById<Button>(R.id.notification_header_action).visibility = View.VISIBLE
                itemView.requireViewById<Button>(R.id.notification_header_action).setOnClickListener {
                    onClick?.invoke()
                }
            }
            else -> {
                itemView.requireViewById<TextView>(R.id.notification_header_title).text = "Yang Lalu"
                itemView.requireViewById<Button>(R.id.notification_header_action).visibility = View.INVISIBLE
            }
        }
    }
}
