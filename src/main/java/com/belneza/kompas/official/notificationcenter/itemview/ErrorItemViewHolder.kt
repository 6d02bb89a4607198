/*
 * Fills the error row of the notification list with a fixed two-line message, whatever item is
 * bound.
 */
package com.belneza.kompas.official.notificationcenter.itemview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belneza.kompas.official.R
import unnamed.ListItem

class ErrorItemViewHolder(view: View) : NotificationViewHolder(view) {

    override fun onBind(data: ListItem) {
        itemView.requireViewById<TextView>(R.id.no_internet_text).text =
            "Saat ini belum ada notifikasi\nNantikan berita terbaru dari kami"
        // GONE rather than INVISIBLE, so the hidden image leaves no empty space in the row.
        itemView.requireViewById<ImageView>(R.id.no_internet_image).visibility = View.GONE
    }
}
