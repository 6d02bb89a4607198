/*
 * Binds the home list's highlight banner: it loads the image with Glide and turns a tap into a
 * click event carrying the link.
 */
package unnamed

import android.os.Bundle
import com.belneza.kompas.official.databinding.IndexItemHighlightImageBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.bumptech.glide.Glide

/**
 * The highlight banner: its image, and a tap opening its link (code 0, origin "highlight").
 */
class HighlightImageViewHolder(val binding: IndexItemHighlightImageBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: ItemClickHandler? = null

    override fun bind(model: IndexItemUiModel) {
        // Other models leave the row untouched.
        val highlight = model as? IndexItemUiModel.HighlightImage ?: return
        Glide.with(binding.highlightImageView).load(highlight.imageUrl).into(binding.highlightImageView)
        binding.root.setOnClickListener {
            // The bundle is built anew at each tap from the model captured by this bind, so a
            // rebind's listener replaces it.
            listener?.invoke(0, Bundle().apply {
                putString("url", highlight.url)
                putString("origin", "highlight")
                putString("guid", "")
            })
        }
    }
}
