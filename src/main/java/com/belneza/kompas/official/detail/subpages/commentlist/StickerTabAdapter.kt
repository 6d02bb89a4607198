/*
 * Renders a row of picker tabs from strings, and each string decides how its tab looks. The
 * literal "ic_recent" shows a bundled icon, strings of at most four characters are shown as text,
 * and longer strings are loaded as images by Glide. selectedPosition starts at
 * initialSelectedPosition and is changed only in onTabClicked. That method rebinds the old and new
 * tabs so the highlight moves, then reports the tapped content and position to onTabClick.
 */
package com.belneza.kompas.official.detail.subpages.commentlist

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R

class StickerTabAdapter(
    private val tabList: List<String>,
    private val initialSelectedPosition: Int = 0,
    private val onTabClick: (String, Int) -> Unit
) : RecyclerView.Adapter<StickerTabAdapter.ViewHolder>() {

    /**
     * The private setter means only code inside the class, including its companion, can move the
     * selection; the value is not checked against tabList's size.
     */
    var selectedPosition: Int = initialSelectedPosition
        private set

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTabContent: TextView = view.findViewById(R.id.tvTabContent)!!
        val ivTabContent: ImageView = view.findViewById(R.id.ivTabContent)!!
    }

    override fun getItemCount(): Int = tabList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = tabList[position]

        if (content == "ic_recent") {
            holder.tvTabContent.isVisible = false
            holder.ivTabContent.isVisible = true
            // Clearing the view cancels any Glide load still pending from a previous image tab on
            // this recycled holder, so it cannot overwrite the local icon.
            Glide.with(holder.itemView.context).clear(holder.ivTabContent)
            holder.ivTabContent.setImageResource(R.drawable.ic_recent)
        }
        else if (content.length <= 4) {
            holder.tvTabContent.isVisible = true
            holder.ivTabContent.isVisible = false
            holder.tvTabContent.text = content
        }
        else {
            holder.tvTabContent.isVisible = false
            holder.ivTabContent.isVisible = true
            Glide.with(holder.itemView.context)
                .load(content)
                .centerCrop()
                .into(holder.ivTabContent)
        }

        val isSelected = position == selectedPosition
        val typedValue = TypedValue()
        // Passing true resolves references, so the data field holds the final colour value the
        // theme gives for selectedPicker.
        holder.itemView.context.theme.resolveAttribute(R.attr.selectedPicker, typedValue, true)
        val selectedColor = typedValue.data
        // 6 dp is converted to pixels for the current screen, for example 12 pixels at a density
        // of 2.0.
        val borderWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6f, holder.itemView.resources.displayMetrics
        ).toInt()

        // The visibility was set just above, so this branch follows the content type, not any
        // earlier bind.
        if (holder.ivTabContent.isVisible) {
            if (isSelected) {
                holder.ivTabContent.setBackgroundResource(R.drawable.bg_rounded_imageview)
                holder.ivTabContent.backgroundTintList = ColorStateList.valueOf(selectedColor)
                holder.ivTabContent.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            } else {
                // Padding is kept in both states so an image tab does not change size when it
                // gains or loses the highlight.
                holder.ivTabContent.setBackgroundResource(0)
                holder.ivTabContent.backgroundTintList = null
                holder.ivTabContent.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            }
        } else {
            if (isSelected) {
                holder.tvTabContent.setBackgroundResource(R.drawable.bg_rounded_imageview)
                holder.tvTabContent.backgroundTintList = ColorStateList.valueOf(selectedColor)
            } else {
                // A recycled text tab may still carry the highlight from an earlier position, so
                // the background and tint are reset.
                holder.tvTabContent.setBackgroundResource(0)
                holder.tvTabContent.backgroundTintList = null
            }
        }

        // The content is captured for this bind, while the position is read again when the tap
        // happens.
        holder.itemView.setOnClickListener { onTabClicked(this, holder, content, it) }
    }

    companion object {
        /** A tab's tap (ClickDispatcher2's kind 9). */
        @JvmStatic
        fun onTabClicked(adapter: StickerTabAdapter, holder: ViewHolder, content: String, view: View) = with(adapter) {
            // The old index is saved before it is overwritten, so that old tab can be redrawn
            // without its highlight.
            val previousPosition = selectedPosition
            val clickedPosition = holder.bindingAdapterPosition
            // A holder that has been removed, or whose position is pending an update, gives
            // NO_POSITION, and the tap is then ignored.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                selectedPosition = clickedPosition
                notifyItemChanged(previousPosition)
                // Tapping the already-selected tab notifies the same position twice and still
                // calls onTabClick.
                notifyItemChanged(selectedPosition)

                onTabClick(content, selectedPosition)
            }
        }
    }

    /**
     * Every tab uses the same layout; onBindViewHolder toggles its text and image views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sticker_tab_placeholder, parent, false)
    )
}
