/*
 * Binds the popular-tags row. Every bind swaps in a new inner adapter over the row's tag list, and
 * a null list shows as empty. Each cell is inflated from IndexItemTrendingTagBinding and rebound
 * from its item view when shown. A tap hands listener only a Bundle with the tag text, with no
 * code, unlike the topics row.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.databinding.IndexItemTrendingTagBinding
import com.belneza.kompas.official.databinding.IndexTrendingTagItemBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The popular tags row; a tag opens its article list ("tag", origin "trending tag").
 */
class TrendingTagViewHolder(val binding: IndexTrendingTagItemBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: IndexNavigationLambda? = null

    init {
        binding.rvTrendingTag.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(model: IndexItemUiModel) {
        // Any other model kind returns early and keeps the previous adapter.
        val list = model as? IndexItemUiModel.TrendingTagList ?: return
        val tags = list.trendingTagList.orEmpty()
        binding.rvTrendingTag.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = tags.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val tag = IndexItemTrendingTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(tag.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The binding made in onCreateViewHolder is not kept; it is looked up again from
                // itemView on each bind.
                val tag = IndexItemTrendingTagBinding.bind(holder.itemView)
                tag.trendingTag.text = tags[position].tag
                holder.itemView.setOnClickListener {
                    listener?.invoke(Bundle().apply {
                        // position is captured when the cell is bound, so a tapped cell sends the
                        // same tags entry its text shows.
                        putString("tag", tags[position].tag)
                        putString("origin", "trending tag")
                    })
                }
            }
        }
    }
}
