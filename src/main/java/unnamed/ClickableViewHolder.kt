package unnamed

import com.belneza.kompas.official.databinding.ForyouNotifItemBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The prompt to turn notifications on; its button takes the prompt out of the list.
 */
class ClickableViewHolder(val binding: ForyouNotifItemBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var listener: IndexNavigationLambda? = null

    override fun bind(model: IndexItemUiModel) {
        binding.notifItemButton.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                listener?.invoke(position)
            }
        }
    }
}
