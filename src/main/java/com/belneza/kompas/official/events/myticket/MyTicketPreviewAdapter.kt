/*
 * Binds ticket-preview items into cards showing the ticket's text fields, its position in the list
 * and two images loaded through Glide. onCreateViewHolder checks that every expected view exists
 * in the inflated layout and builds a binding from the views that receive data. The view holder
 * copies those views into fields that onBindViewHolder fills. DiffCallback decides how each
 * submitted list is diffed against the current one.
 */
package com.belneza.kompas.official.events.myticket

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.MyTicketPreviewItemBinding
import unnamed.ViewFinder

/**
 * The fragment supplies the context for Glide loads; requireContext throws if a row is bound while
 * the fragment is detached.
 */
class MyTicketPreviewAdapter(val fragment: MyTicketPreviewFragment) :
    ListAdapter<MyTicketItemUiModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Counts the current list, so it is 0 until the first submitList.
     */
    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of this type are filled; onCreateViewHolder creates no other kind.
        if (holder is MyTicketPreviewViewHolder) {
            // Every item must be a MyTicketPreview; any other MyTicketItemUiModel subtype throws
            // ClassCastException here.
            val item = getItem(position) as MyTicketItemUiModel.MyTicketPreview

            holder.title.text = item.title
            // Position is zero-based, so in a three-item list the first row shows "Tiket 1 dari 3"
            // and the last "Tiket 3 dari 3".
            holder.totalTicket.text = "Tiket ${position + 1} dari ${currentList.size}"
            holder.buyerNameValue.text = item.name
            holder.eventDateValue.text = item.eventDateCustom
            holder.locationValue.text = item.location
            holder.orderIDValue.text = item.orderId
            holder.timeValue.text = item.eventTimeCustom
            holder.categoryValue.text = item.category
            holder.qrCodeValue.text = item.qrcode

            // Glide's RoundedCorners takes the radius in pixels, so corners are 10 px at every
            // screen density; center-crop runs first, so the corners are cut from the cropped
            // image.
            val radius = 10
            Glide.with(fragment.requireContext()).load(item.thumbnail)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(holder.thumbnail)

            // The QR image gets the same crop and corner treatment as the thumbnail.
            Glide.with(fragment.requireContext()).load(item.qrCodeUrl)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(holder.qrCodeImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTicketPreviewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.my_ticket_preview_item, parent, false)
        // Remembers which view was not found, for the error message below
        var missingId = R.id.buyerName
        // The labelled block returns null at the first missing view. missingId is set just before
        // each lookup, so it always names that view. Label, guideline and decoration views are
        // only checked for presence; the value views are kept for the binding.
        val binding = run lookup@{
            if (ViewFinder.findChildViewById(R.id.buyerName, view) as TextView? == null) return@lookup null
            missingId = R.id.buyerNameValue
            val buyerNameValue = ViewFinder.findChildViewById(R.id.buyerNameValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.category
            if (ViewFinder.findChildViewById(R.id.category, view) as TextView? == null) return@lookup null
            missingId = R.id.categoryValue
            val categoryValue = ViewFinder.findChildViewById(R.id.categoryValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.eventDate
            if (ViewFinder.findChildViewById(R.id.eventDate, view) as TextView? == null) return@lookup null
            missingId = R.id.eventDateValue
            val eventDateValue = ViewFinder.findChildViewById(R.id.eventDateValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.guideline50
            if (ViewFinder.findChildViewById(R.id.guideline50, view) as Guideline? == null) return@lookup null
            missingId = R.id.halfCircleLeft
            if (ViewFinder.findChildViewById(R.id.halfCircleLeft, view) as ImageView? == null) return@lookup null
            missingId = R.id.halfCircleRight
            if (ViewFinder.findChildViewById(R.id.halfCircleRight, view) as ImageView? == null) return@lookup null
            missingId = R.id.location
            if (ViewFinder.findChildViewById(R.id.location, view) as TextView? == null) return@lookup null
            missingId = R.id.locationValue
            val locationValue = ViewFinder.findChildViewById(R.id.locationValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.logoKompascom
            if (ViewFinder.findChildViewById(R.id.logoKompascom, view) as ImageView? == null) return@lookup null
            missingId = R.id.orderId
            if (ViewFinder.findChildViewById(R.id.orderId, view) as TextView? == null) return@lookup null
            missingId = R.id.orderIdValue
            val orderIdValue = ViewFinder.findChildViewById(R.id.orderIdValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.qrCodeImage
            val qrCodeImage = ViewFinder.findChildViewById(R.id.qrCodeImage, view) as ImageView?
                ?: return@lookup null
            missingId = R.id.qrCodeValue
            val qrCodeValue = ViewFinder.findChildViewById(R.id.qrCodeValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.thumbnail
            val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as ImageView?
                ?: return@lookup null
            missingId = R.id.time
            if (ViewFinder.findChildViewById(R.id.time, view) as TextView? == null) return@lookup null
            missingId = R.id.timeValue
            val timeValue = ViewFinder.findChildViewById(R.id.timeValue, view) as TextView?
                ?: return@lookup null
            missingId = R.id.title
            val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                ?: return@lookup null
            missingId = R.id.totalTicket
            val totalTicket = ViewFinder.findChildViewById(R.id.totalTicket, view) as TextView?
                ?: return@lookup null
            missingId = R.id.viewLineOne
            if (ViewFinder.findChildViewById(R.id.viewLineOne, view) as ConstraintLayout? == null) return@lookup null
            missingId = R.id.viewLineTwo
            if (ViewFinder.findChildViewById(R.id.viewLineTwo, view) as ImageView? == null) return@lookup null
            // The layout root must be a ConstraintLayout; another root type throws
            // ClassCastException.
            MyTicketPreviewItemBinding(
                view as ConstraintLayout,
                buyerNameValue,
                categoryValue,
                eventDateValue,
                locationValue,
                orderIdValue,
                qrCodeImage,
                qrCodeValue,
                thumbnail,
                timeValue,
                title,
                totalTicket,
            )
        }
        if (binding != null) {
            return MyTicketPreviewViewHolder(binding)
        }
        // No return follows, so ErrorReporter.fail must end the method without returning normally.
        // For example, a layout lacking qrCodeValue reports that ID, since every earlier lookup
        // passed.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Copies the binding's views into fields once per holder, so rebinding a recycled row needs no
     * further lookups.
     */
    class MyTicketPreviewViewHolder(val viewBind: MyTicketPreviewItemBinding) :
        RecyclerView.ViewHolder(viewBind.root) {
        val thumbnail = viewBind.thumbnail
        val title = viewBind.title
        val qrCodeImage = viewBind.qrCodeImage
        val qrCodeValue = viewBind.qrCodeValue
        val totalTicket = viewBind.totalTicket
        val buyerNameValue = viewBind.buyerNameValue
        val eventDateValue = viewBind.eventDateValue
        val locationValue = viewBind.locationValue
        val orderIDValue = viewBind.orderIdValue
        val timeValue = viewBind.timeValue
        val categoryValue = viewBind.categoryValue
    }

    /**
     * Both checks use the same equality, so items that pass areItemsTheSame always pass
     * areContentsTheSame. Any unequal pair is handled as one removal plus one insertion, never as
     * an in-place change.
     */
    class DiffCallback : DiffUtil.ItemCallback<MyTicketItemUiModel>() {

        override fun areItemsTheSame(
            oldItem: MyTicketItemUiModel,
            newItem: MyTicketItemUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MyTicketItemUiModel,
            newItem: MyTicketItemUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
