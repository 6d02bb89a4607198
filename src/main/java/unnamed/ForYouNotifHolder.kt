package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.databinding.ForyouNotifItemBinding

/**
 * The For You list's prompt to turn notifications on; its button hands the row's position to
 * [listener].
 */
class ForYouNotifHolder(val binding: ForyouNotifItemBinding) : BaseViewHolder2(binding.root) {
    @JvmField
    var listener: ((Any?) -> Unit)? = null

    override fun bind(item: AdViewItem) {
        binding.notifItemButton.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.invoke(position)
        }
    }
}
