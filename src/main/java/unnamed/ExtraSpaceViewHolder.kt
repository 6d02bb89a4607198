/*
 * Binds a home-list spacer row: its height comes from the model's dp value, and its background is
 * light grey or transparent.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import com.belneza.kompas.official.databinding.ExtraSpaceItemBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * A spacer of the item's height in dp, grey where it separates sections.
 */
class ExtraSpaceViewHolder(val binding: ExtraSpaceItemBinding) : IndexItemViewHolder(binding.root) {
    override fun bind(model: IndexItemUiModel) {
        // Any other model leaves the row as it was.
        val space = model as? IndexItemUiModel.ExtraSpace ?: return
        val params = binding.root.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // dp times density, truncated: a height of 8 at density 2.0 gives 16 px.
        params.height = (space.height * binding.root.resources.displayMetrics.density).toInt()
        binding.root.layoutParams = params
        binding.root.setBackgroundColor(if (space.grayBackground) Color.parseColor("#FFEEEEEE") else Color.TRANSPARENT)
    }
}
