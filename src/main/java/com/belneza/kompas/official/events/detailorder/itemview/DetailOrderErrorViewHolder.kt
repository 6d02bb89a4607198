/*
 * Holder for the order screen's error row; onBind ignores its data, so the error layout shows as
 * inflated.
 */
package com.belneza.kompas.official.events.detailorder.itemview

import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.databinding.ErrorLayoutBinding

class DetailOrderErrorViewHolder(private val viewBind: ErrorLayoutBinding) : DetailOrderViewHolder(viewBind.root)
{
	override fun onBind(data : DetailOrderItemUiModel)
	{
	}
}
