/*
 * Common base for the order screen's row holders, so any row is bound through onBind with a
 * DetailOrderItemUiModel.
 */
package com.belneza.kompas.official.events.detailorder.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel

abstract class DetailOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
{
	abstract fun onBind(data: DetailOrderItemUiModel)
}
