package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.DynamicMenuBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The row of dynamic menu shortcuts; a tap opens the menu's page by its route (code 3), with the
 * entry's params as the page's arguments.
 */
class DynamicMenuViewHolder(val binding: DynamicMenuBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var clickHandler: ItemClickHandler? = null

    init {
        binding.rvDynamicMenu.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(model: IndexItemUiModel) {
        val list = model as? IndexItemUiModel.DynamicMenuList ?: return
        val items = list.dynamicMenuList.orEmpty()
        binding.rvDynamicMenu.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.index_item_dynamic_menu_item, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).text = item.title
                holder.itemView.setOnClickListener {
                    clickHandler?.invoke(3, (item.params?.json() ?: Bundle()).apply { putString("nav_page_route", item.pageRoute) })
                }
            }
        }
    }
}
