package unnamed

import android.view.View
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.ForyouActivityListItemBinding
import com.belneza.kompas.official.databinding.SectionBinding
import com.belneza.kompas.official.foryou.ForYouFragment

/**
 * One holder for three For You rows, by the binding it gets: a section title (its action text
 * hands the title's destination to [shareCallback]), the activity row (a tap calls
 * [shareCallback]) and the error row (retry loads the feed again).
 */
class ShareActionHolder private constructor(
    view: View,
    private val binding: Any,
    private val fragment: ForYouFragment?
) : BaseViewHolder2(view) {
    @JvmField
    var shareCallback: ((Any?) -> Unit)? = null

    constructor(binding: SectionBinding) : this(binding.root, binding, null)
    constructor(binding: ForyouActivityListItemBinding) : this(binding.root, binding, null)
    constructor(fragment: ForYouFragment, binding: ErrorLayoutBinding) : this(binding.root, binding, fragment)

    override fun bind(item: AdViewItem) {
        when (binding) {
            is SectionBinding -> if (item is TitleItem) {
                binding.titleView.text = item.title
                binding.actionView.visibility = if (item.actionText == null) View.GONE else View.VISIBLE
                binding.actionView.text = item.actionText
                binding.actionView.setOnClickListener { shareCallback?.invoke(item.destination) }
            }
            is ForyouActivityListItemBinding -> binding.root.setOnClickListener { shareCallback?.invoke(item) }
            is ErrorLayoutBinding -> binding.retryButton.setOnClickListener { fragment?.viewModel?.update() }
        }
    }
}
