package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.index.data.IndexItemUiModel

class LivingAssistanceViewHolder(val binding: FragmentIndexBinding) :
    IndexItemViewHolder(binding.root) {

    var callback: NavigationCallback? = null

    /**
     * Anchors lay out left to right.
     */
    init {
        this.binding.recyclerView.layoutManager =
            LinearLayoutManager(this.binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.i(LivingAssistanceScrollListener(this, 0))
    }

    override fun bind(model: IndexItemUiModel) {
        if (model !is IndexItemUiModel.LivingAssistanceList) return

        val idOrderJson = AppPreferences.preferences.getString("livingAssistanceIdOrder", null)
        val idOrder: List<String> = (idOrderJson?.let {
            JsonConverter().fromJson<List<String>>(it, ListTypeToken().type)
        } ?: emptyList()).distinct()

        // Kept: flagged items, saved ids and "lihat_semua". Unsaved ids get index -1 and sort
        // first, "lihat_semua" last among them. E.g. order [b,a] with x, lihat_semua, a, b gives
        // x, lihat_semua, b, a.
        val filteredItems =
            model.items.filter { it.showInIndex == true || it.id in idOrder || it.id == "lihat_semua" }
                .sortedWith(
                    compareBy(
                        { idOrder.indexOf(it.id) },
                        { if (it.id == "lihat_semua") 1 else 0 })
                )

        binding.recyclerView.adapter = LivingAssistanceAdapter(callback, filteredItems)

        binding.container.setOnClickListener(ViewClickListener(this, 27))
    }
}
