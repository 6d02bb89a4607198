/*
 * Supplies the cells of one horizontal widget strip. Each WidgetItem's own viewType chooses
 * between an image cell and a blank cell. Image cells load the item's picture with Glide and, on
 * tap, hand the item's link to the fragment's openPage under the "widget" tag. A null list counts
 * as empty, so the strip then shows no cells.
 */
package com.belneza.kompas.official.index.itemview.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.util.ViewInflater

class IndexWidgetHorizontalAdapter(
    private val fragment: IndexFragment,
    val data: List<IndexItemUiModel.WidgetItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // A null list or a null element gives type 0, which onCreateViewHolder then matches like
        // any other code.
        return data?.get(position)?.viewType() ?: 0
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class IndexWidgetItemViewholder(itemWidgetView: View) : RecyclerView.ViewHolder(itemWidgetView) {
        val imageWidget: ImageView = itemWidgetView.findViewById(R.id.ivWidget)
    }

    class IndexBlankItemViewholder(itemWidgetView: View) : RecyclerView.ViewHolder(itemWidgetView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Only the WIDGET code gets the image layout; every other type gets the blank layout,
         * which has nothing to bind.
         */
        return if (viewType == IndexItemUiModel.ItemType.WIDGET.code()) {
            val view = ViewInflater.inflate(parent.context, R.layout.index_widget_item_layout, parent)
            IndexWidgetItemViewholder(view)
        } else {
            val view = ViewInflater.inflate(parent.context, R.layout.blank_widget_item_layout, parent)
            IndexBlankItemViewholder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Blank cells are skipped here, so only image cells get a picture and a click listener.
        if (holder is IndexWidgetItemViewholder) {
            // The no-image drawable shows while the picture loads.
            Glide.with(holder.itemView.context).load(data?.get(position)?.imageUrl())
                .placeholder(R.drawable.ic_no_image)
                .into(holder.imageWidget)
            holder.imageWidget.setOnClickListener {
                val link = data?.get(position)?.link()
                // The string template turns a null link into the text "null" before it reaches
                // openPage.
                fragment.openPage("widget", "$link")
            }
        }
    }
}
