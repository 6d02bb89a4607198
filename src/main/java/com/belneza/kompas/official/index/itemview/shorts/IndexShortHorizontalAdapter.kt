/*
 * Shows a horizontal row of short items as image tiles, with narrow blank spacers between or
 * around them. getItemViewType passes each item's own viewType() to onCreateViewHolder, which
 * picks either a tile holder or a blank holder. onBindViewHolder fills only tile holders: it loads
 * the image and wires a tap. A tap pushes an analytics event through the fragment's dataLayer and
 * then asks the fragment to open the short at that position.
 */
package com.belneza.kompas.official.index.itemview.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.util.AppPrefs
import com.google.android.gms.tagmanager.DataLayer
import f3.inflate
import o1.IndexItem

/**
 * A null data list gives zero items, so the row stays empty rather than failing.
 */
class IndexShortHorizontalAdapter(
    private val fragment: IndexFragment,
    val data: List<IndexItem.ShortItem>?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holder has no child views, and onBindViewHolder never touches it.
     */
    class IndexBlankItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class IndexShortItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is looked up once, when the holder is built, and reused on every rebind.
         */
        val imageShort = itemView.findViewById<ImageView>(R.id.ivShort)
    }
    override fun getItemCount(): Int = data?.size ?:0

    override fun getItemViewType(position: Int): Int {
        // When data is null this falls back to 0.
        return data?.get(position)?.viewType() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is IndexShortItemViewHolder -> {
                // requireContext needs the fragment to be attached while rows are bound. Glide
                // swaps in the placeholder until the image URL has loaded.
                Glide.with(fragment.requireContext())
                    .load(data?.get(position)?.imageUrl())
                    .placeholder(R.drawable.ic_mobile_placeholder)
                    .centerCrop()
                    .into(holder.imageShort)

                holder.imageShort.setOnClickListener {
                    // kmp_uid and kmp_lgn both get the same identifier(), and both are null when
                    // AppPrefs has no current account.
                    fragment.dataLayer.pushEvent("indexShort", DataLayer.mapOf(
                        "screen_name", "Home/Index",
                        "kmp_uid", AppPrefs.currentAccount()?.identifier(),
                        "kmp_lgn", AppPrefs.currentAccount()?.identifier(),
                    ))
                    // The position is the one captured when this holder was bound.
                    fragment.openShortDetail(position)
                }

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only SHORT.value gets the image tile. Every other type, including the 0 fallback, gets
        // the blank 5 dp layout.
        return if(viewType == IndexItem.ViewType.SHORT.value)
            IndexShortItemViewHolder(parent.context.inflate(R.layout.item_short_on_home_page, parent))
        else
            IndexBlankItemViewHolder(parent.context.inflate(R.layout.item_index_blank_5_dp, parent))
    }
}
