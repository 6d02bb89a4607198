/*
 * Binds a home-list section header: a title and an optional subtitle, plus a date button only on
 * the "Hari Ini" header and a more link only on the popular header.
 */
package unnamed

import android.view.View
import com.belneza.kompas.official.databinding.IndexHeaderItemBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * A section header. "Hari Ini" offers the date picker (older days' articles); "Terpopuler" links
 * to the full popular list.
 */
class HeaderViewHolder(val binding: IndexHeaderItemBinding) : IndexItemViewHolder(binding.root) {
    @JvmField
    var clickListener: DatePickerAction? = null
    @JvmField
    var navigationListener: IndexNavigationLambda? = null

    override fun bind(model: IndexItemUiModel) {
        val header = model as? IndexItemUiModel.Header ?: return
        binding.indexHeaderTitle.text = header.title
        binding.indexHeaderSubtitle.text = header.subtitle
        // Null and empty subtitles both hide the line, so no blank gap is left.
        binding.indexHeaderSubtitle.visibility = if (header.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        // An exact, case-sensitive match: "hari ini" in lower case shows no date button.
        val isToday = header.title == "Hari Ini"
        binding.indexHeaderDateButton.visibility = if (isToday) View.VISIBLE else View.GONE
        binding.indexHeaderDateButton.setOnClickListener { clickListener?.invoke() }

        // Unlike the date check, this ignores case: "TERPOPULER" and "Terpopuler" both show the
        // link, which passes on the title as shown.
        val isPopular = header.title.equals("terpopuler", true)
        binding.indexHeaderActionMore.visibility = if (isPopular) View.VISIBLE else View.GONE
        binding.indexHeaderActionMore.setOnClickListener { navigationListener?.invoke(header.title) }
    }
}
