/*
 * Shows trending tags in a horizontal list. Each label is the tag's text() run through
 * TextFormatter.format, and a tap sends the text to the callback given to the constructor.
 */
package com.belneza.kompas.official.index.itemview.trendingTag

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.TextFormatter
import f3.inflate
import o1.IndexItem

/**
 * A null data list gives zero items. A null callback makes taps do nothing.
 */
class IndexTrendingTagAdapter(
    private val onTrendingTagClick : ((String) -> Unit)?,
    private val data: List<IndexItem.TrendingTag>?

) : RecyclerView.Adapter<IndexTrendingTagAdapter.IndexTrendingTagViewHolder>() {
    class IndexTrendingTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tag = itemView.findViewById<TextView>(R.id.trendingTag)
    }

    override fun getItemCount(): Int = data?.size ?:0

    override fun onBindViewHolder(holder: IndexTrendingTagViewHolder, position: Int) {
        // If text() is null, the label is set to null and so shows no text.
        holder.tag.text = data?.get(position)?.text()?.let { TextFormatter.format(it) }
        // The callback gets the unformatted text rather than the displayed label.
        holder.tag.setOnClickListener { onTrendingTagClick?.invoke(data?.get(position)?.text().toString()) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexTrendingTagViewHolder {
        // There is only one view type, so viewType is not used.
        return IndexTrendingTagViewHolder(parent.context.inflate(R.layout.item_index_trending_tag, parent))
    }
}
