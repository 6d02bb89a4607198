/*
 * Common base for event-list rows; each subclass acts only on the EventItemUiModel subtype it
 * checks for.
 */
package com.belneza.kompas.official.events.index.itemview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.events.index.data.EventItemUiModel

abstract class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: EventItemUiModel)
}
