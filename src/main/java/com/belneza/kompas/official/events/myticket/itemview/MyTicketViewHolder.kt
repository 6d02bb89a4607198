/*
 * Common base for every ticket-list row, so any row type can be filled through one onBind call
 * with a MyTicketItemUiModel.
 */
package com.belneza.kompas.official.events.myticket.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel

abstract class MyTicketViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun onBind(data: MyTicketItemUiModel)
}
