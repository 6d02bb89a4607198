/*
 * Feeds a picker list that mixes section headers, emoji text cells and sticker image cells. Every
 * submit call builds a whole new list and hands it to submitItems, which replaces the contents and
 * redraws everything. getItemViewType turns each item into a code, and onCreateViewHolder turns
 * that code into a holder. Stickers and placeholders share one holder, and onBindViewHolder
 * chooses which bind to call. Every tap reaches onItemClick, and a placeholder reports the single
 * StickerPlaceholder object.
 */
package com.belneza.kompas.official.detail.subpages.commentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import unnamed.Logger2

class StickerEmojiPickerAdapter(private val onItemClick: (PickerItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only data source: getItemCount, getItemViewType, isHeader and onBindViewHolder
     * all index into it.
     */
    private var items = mutableListOf<PickerItem>()

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The !! throws at creation if the inflated layout has no view with this id.
        private val tvHeader: TextView = view.findViewById(R.id.tvHeader)!!

        fun bind(item: PickerItem.Header) {
            tvHeader.text = item.title
        }
    }

    /**
     * It is inner, unlike HeaderViewHolder, so its click listeners can reach the adapter's
     * onItemClick.
     */
    inner class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivSticker: ImageView = view.findViewById(R.id.ivSticker)!!

        fun bind(item: PickerItem.Sticker) {
            Glide.with(itemView.context)
                .load(item.url)
                .placeholder(R.drawable.bg_rounded_imageview)
                .into(ivSticker)

            // The listener is set again on every bind so a recycled view reports its current item,
            // not the one it showed before.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }

        fun bindPlaceholder() {
            // A holder reused from a Sticker row may still show that image, so it is cleared and
            // only the rounded background stays.
            ivSticker.setImageDrawable(null)
            ivSticker.setBackgroundResource(R.drawable.bg_rounded_imageview)
            itemView.setOnClickListener {
                onItemClick.invoke(PickerItem.StickerPlaceholder)
            }
        }
    }

    inner class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvEmoji: TextView = view.findViewById(R.id.tvEmoji)!!

        fun bind(item: PickerItem.Emoji) {
            tvEmoji.text = item.code
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The codes 0 to 3 must match the branches of onCreateViewHolder; the when needs no else
        // because PickerItem is sealed.
        return when (items[position]) {
            is PickerItem.Header -> 0
            is PickerItem.Emoji -> 1
            is PickerItem.Sticker -> 2
            is PickerItem.StickerPlaceholder -> 3
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun isHeader(position: Int) = items[position] is PickerItem.Header

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts depend on the view-type mapping: a HeaderViewHolder is only created for Header
        // items, and an EmojiViewHolder only for Emoji items.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as PickerItem.Header)
            is EmojiViewHolder -> holder.bind(item as PickerItem.Emoji)
            is StickerViewHolder -> if (item is PickerItem.Sticker) holder.bind(item) else holder.bindPlaceholder()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> HeaderViewHolder(inflater.inflate(R.layout.item_picker_header, parent, false))
            1 -> EmojiViewHolder(inflater.inflate(R.layout.item_emoji_picker, parent, false))
            // Sticker and placeholder share one layout and one holder class, so the same view can
            // be reused between the two states.
            2, 3 -> StickerViewHolder(inflater.inflate(R.layout.item_sticker_placeholder, parent, false))
            else -> {
                // This is not reached with the codes getItemViewType returns; it only catches a
                // code added there but not here.
                Logger2.logError("Unknown view type")
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    /**
     * Each non-empty list gets a header followed by one cell per string, and an empty list is left
     * out together with its header. For example, lastUsed of one entry and allEmojis of two
     * entries give five items: header, emoji, header, emoji, emoji.
     */
    fun submitEmoticons(lastUsed: List<String>, allEmojis: List<String>) {
        // This local list shadows the field; it only becomes the adapter's data through
        // submitItems.
        val items = mutableListOf<PickerItem>()

        if (lastUsed.isNotEmpty()) {
            items.add(PickerItem.Header("Terakhir digunakan"))
            items.addAll(lastUsed.map { PickerItem.Emoji(it) })
        }

        if (allEmojis.isNotEmpty()) {
            items.add(PickerItem.Header("Semua"))
            items.addAll(allEmojis.map { PickerItem.Emoji(it) })
        }

        submitItems(items)
    }

    fun submitItems(newItems: List<PickerItem>) {
        items.clear()
        items.addAll(newItems)
        // There is no diffing: every row is rebound, even when most items are unchanged.
        notifyDataSetChanged()
    }

    /**
     * Builds one header and then one Sticker cell for each entry's image, in the pack's order.
     */
    fun submitStickerPack(title: String, stickerPack: List<DetailItemUiModel.StickerPack>) {
        val newItems = ArrayList<PickerItem>()
        newItems.add(PickerItem.Header(title))
        newItems.addAll(stickerPack.map { PickerItem.Sticker(it.image) })
        submitItems(newItems)
    }

    /**
     * Builds a header followed by count placeholder cells; a count of zero or less gives the
     * header alone.
     */
    fun submitStickers(title: String, count: Int) {
        val newItems = ArrayList<PickerItem>()
        newItems.add(PickerItem.Header(title))

        repeat(count) {
            newItems.add(PickerItem.StickerPlaceholder)
        }

        submitItems(newItems)
    }

    /**
     * A new subtype must also be added to getItemViewType and onCreateViewHolder, or that when
     * stops compiling or the adapter throws.
     */
    sealed class PickerItem {
        data class Header(val title: String) : PickerItem()

        data class Emoji(val code: String) : PickerItem()

        data class Sticker(val url: String) : PickerItem()

        /**
         * Because it is a single object, every placeholder cell holds the same instance.
         */
        object StickerPlaceholder : PickerItem()
    }
}
