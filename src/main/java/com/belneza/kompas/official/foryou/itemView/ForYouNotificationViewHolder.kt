/*
 * Binds the notification prompt for any item type: tapping button s2 calls dismissNotification on
 * this holder's own KompasFirebaseMessagingService instance, then passes the holder's adapter
 * position to onClickLater.
 */
package com.belneza.kompas.official.foryou.itemView

import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.google.android.material.button.MaterialButton
import j1.ForYouItem

class ForYouNotificationViewHolder(view: View) : ForYouViewHolder(view) {

    var onClickLater: ((position: Int) -> Unit)? = null

    private var kompasFirebaseMessagingService = KompasFirebaseMessagingService()

    override fun onBind(data: ForYouItem) {
        itemView.findViewById<MaterialButton>(R.id.s2).setOnClickListener {
            // Dismiss the notification
            kompasFirebaseMessagingService.dismissNotification()

            // Read at click time, so it gives the holder's current position, not its position at
            // bind.
            onClickLater?.invoke(adapterPosition)
        }
    }
}
