/*
 * Common base for interest-list rows; each subclass's onBind checks which InterestItem type it
 * handles.
 */
package com.belneza.kompas.official.onboarding.interest.itemView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import e2.InterestItem

abstract class ObInterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(data: InterestItem)
}
