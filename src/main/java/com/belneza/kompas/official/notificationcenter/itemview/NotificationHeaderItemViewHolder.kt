package com.belneza.kompas.official.notificationcenter.itemview

import android.view.View
import android.widget.Button
import android.widget.TextView
import c2.NotificationData
import com.belneza.kompas.official.R

class NotificationHeaderItemViewHolder(view: View) : NotificationViewHolder(view) {

    var onClick: (() -> Unit)? = null

    override fun onBind(data: NotificationData) {
        data as NotificationData.Header
        // Only a zero day offset counts as today and shows the button. INVISIBLE keeps the
        // button's space, so the header layout stays the same.
        when (data.dayOffset()) {
            0 -> {
                itemView.findViewById<TextView>(R.id.w2).text = "Hari Ini"
                itemView.findViewById<Button>(R.id.v2).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.v2).setOnClickListener {
                    onClick?.invoke()
                }
            }
            else -> {
                itemView.findViewById<TextView>(R.id.w2).text = "Yang Lalu"
                itemView.findViewById<Button>(R.id.v2).visibility = View.INVISIBLE
            }
        }
    }
}
