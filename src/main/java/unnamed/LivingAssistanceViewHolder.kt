/*
 * Binds a horizontal list of living-assistance cards for one index row. bind reads a saved JSON id
 * order from preferences and keeps the items that are flagged for the index, listed in that order,
 * or are the "lihat_semua" entry. It sorts them by saved position and hands them to an adapter
 * whose clicks navigate through the callback's fragment.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.databinding.IndexItemAssistListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belneza.kompas.official.index.data.IndexItemUiModel

class LivingAssistanceViewHolder(val binding: IndexItemAssistListBinding) :
    IndexItemViewHolder(binding.root) {

    @JvmField
    var callback: ItemClickHandler? = null

    init {
        this.binding.recyclerView.layoutManager =
            LinearLayoutManager(this.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(model: IndexItemUiModel) {
        if (model !is IndexItemUiModel.LivingAssistanceList) return

        val idOrderJson = AppPreferences.preferences.getString("livingAssistanceIdOrder", null)
        // A missing preference gives an empty order, and distinct keeps only the first position of
        // a repeated id.
        val idOrder: List<String> = (idOrderJson?.let {
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        } ?: emptyList()).distinct()

        // Ids absent from the order get index -1 and sort first, with "lihat_semua" after the
        // other unordered items. With order ["b","a"] and items a, b, c and lihat_semua, the
        // result is c, lihat_semua, b, a.
        val filteredItems =
            model.items.filter { it.showInIndex == true || it.id in idOrder || it.id == "lihat_semua" }
                .sortedWith(
                    compareBy(
                        { idOrder.indexOf(it.id) },
                        { if (it.id == "lihat_semua") 1 else 0 })
                )

        // The callback is read at click time, so one assigned after bind still works, and a null
        // callback makes clicks do nothing.
        binding.recyclerView.adapter = LivingAssistanceAdapter({ destination, args -> callback?.adapter?.fragment?.navigateTo(destination, args) }, filteredItems)

        // The row itself opens the full list, as its shortcut card does.
        binding.container.setOnClickListener { callback?.adapter?.fragment?.navigateTo("assistance_index", android.os.Bundle()) }
    }
}
