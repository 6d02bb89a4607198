/*
 * Binds the event row of the order screen: the title, date, time and thumbnail, plus a horizontal
 * list of the booked tickets fed to a nested adapter.
 */
package com.belneza.kompas.official.events.detailorder.itemview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.TicketLayoutBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.events.detailorder.DetailOrderFragment
import com.belneza.kompas.official.events.detailorder.DetailOrderTicketAmountAdapter
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel

class DetailOrderTicketViewHolder(
	private val fragment: DetailOrderFragment,
	private val viewBind: TicketLayoutBinding
) : DetailOrderViewHolder(viewBind.root)
{

	/**
	 * One adapter per holder, reused across binds; each bind replaces its list through submitList.
	 */
	private val detailOrderTicketAmountAdapter = DetailOrderTicketAmountAdapter()
	override fun onBind(data: DetailOrderItemUiModel)
	{

		// Rows that are not Event data leave the views as they are.
		val events = data as? DetailOrderItemUiModel.Event

		if (events != null)
		{

			viewBind.eventTitle.setText(events.title)
			viewBind.eventDate.setText(events.eventDateCustom)
			viewBind.eventTime.setText(events.eventTimeCustom)


			viewBind.ticketList.apply {

				layoutManager = LinearLayoutManager(viewBind.ticketList.context, RecyclerView.HORIZONTAL, false)
				adapter = detailOrderTicketAmountAdapter

				// A mutable copy of the event's ticket list is handed to the adapter.
				detailOrderTicketAmountAdapter.submitList(events.listTicket.toMutableList<DetailOrderItemUiModel>())
			}

			// Glide loads through the fragment's context; the logo shows until the thumbnail
			// arrives, which is then center-cropped with 20-pixel rounded corners.
			Glide.with(fragment.requireContext())
				.load(events.thumbnail)
				.placeholder(R.drawable.big_logo_kompascom)
				.transform(CenterCrop(), RoundedCorners(20))
				.into(viewBind.eventThumbnail)
		}
	}
}
