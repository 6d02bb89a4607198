/*
 * Binds a notification prompt row. Its s2 button calls remindLater on a messaging service instance
 * that this holder creates itself, then reports the row's adapter position to the owner through
 * onClickLater.
 */
package com.belneza.kompas.official.index.itemview

import android.view.View

import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.google.android.material.button.MaterialButton

import o1.IndexItem

class IndexNotificationViewHolder(
    view: View
) : IndexViewHolder(view) {
    private var kompasFirebaseMessagingService = KompasFirebaseMessagingService()
    var onClickLater: ((Int) -> Unit)? = null

    override fun onBind(data: IndexItem) {
        itemView.findViewById<MaterialButton>(R.id.s2).apply {
            setOnClickListener {
                kompasFirebaseMessagingService.remindLater()
                // The position is read at click time, so it reflects moves made since binding; it
                // is RecyclerView.NO_POSITION if the holder is no longer attached.
                onClickLater?.invoke(absoluteAdapterPosition)
            }
        }
    }

}
