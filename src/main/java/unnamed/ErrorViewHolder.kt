package unnamed

import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The no-connection row; its button loads the feed again.
 */
class ErrorViewHolder(val binding: ErrorLayoutBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: DatePickerAction? = null

    override fun bind(model: IndexItemUiModel) {
        binding.retryButton.setOnClickListener { listener?.invoke() }
    }
}
