/*
 * Binds one chosen-topics row of the index list. Each bind builds a fresh inner adapter over that
 * row's items, which shows each title and reports taps to listener. The horizontal layout manager
 * is set once per holder in init, while the adapter is replaced on every bind. Taps do nothing
 * while listener is null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.IndexItemTopikPilihanListBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The chosen topics row; a topic opens its page (code 4 with its id and path).
 */
class TopikPilihanViewHolder(val binding: IndexItemTopikPilihanListBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: ItemClickHandler? = null

    init {
        binding.topikPilihanRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(model: IndexItemUiModel) {
        // A model of any other kind returns here and leaves the row with the adapter from its
        // previous bind.
        val list = model as? IndexItemUiModel.TopikPilihanList ?: return
        val items = list.items
        binding.topikPilihanRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.index_item_dynamic_menu_item, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The inflated index_item_dynamic_menu_item root is cast to TextView, so that
                // layout's root has to be a TextView or binding throws.
                val item = items[position]
                (holder.itemView as TextView).text = item.title
                holder.itemView.setOnClickListener {
                    listener?.invoke(4, Bundle().apply {
                        // The id is sent as a string, e.g. 12 as "12", with the path under "url",
                        // the same keys TickerClick sends with code 4 for a topic link.
                        putString("id", item.id.toString())
                        putString("url", item.path)
                        putString("origin", "topik pilihan")
                    })
                }
            }
        }
    }
}
