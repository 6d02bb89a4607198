package unnamed

import android.view.ViewGroup
import com.belneza.kompas.official.databinding.SearchAdItemBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * A banner slot of the home list: the slot's ad container (built by the screen, kept by its view
 * model) is moved into this row.
 */
class BannerAdViewHolder(val binding: SearchAdItemBinding) : IndexItemViewHolder(binding.root) {
    override fun bind(model: IndexItemUiModel) {
        val ad = model as? IndexItemUiModel.GoogleBannerAd ?: return
        val view = ad.view ?: return
        binding.root.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        binding.root.addView(view)
    }
}
