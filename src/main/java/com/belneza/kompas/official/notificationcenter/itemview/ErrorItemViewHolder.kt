package com.belneza.kompas.official.notificationcenter.itemview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import c2.NotificationData
import com.belneza.kompas.official.R

class ErrorItemViewHolder(view: View) : NotificationViewHolder(view) {

    /**
     * Ignores the data passed in and always shows the fixed empty-state message with the image
     * hidden.
     */
    override fun onBind(data: NotificationData) {
        itemView.findViewById<TextView>(R.id.P0).text =
            "Saat ini belum ada notifikasi\nNantikan berita terbaru dari kami"
        itemView.findViewById<ImageView>(R.id.Q0).visibility = View.GONE
    }
}
