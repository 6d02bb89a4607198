/*
 * Fills an article row of the For You list from an ArticleModel and wires its two taps to
 * callbacks the fragment sets after creating the holder.
 */
package unnamed

import com.belneza.kompas.official.foryou.ForYouFragment
import com.belneza.kompas.official.util.DateFormatter
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R

/**
 * An article of the For You list: a tap hands it to [shareCallback], the overflow button opens the
 * article dialog through [registerCallback].
 */
class ArticleHolder(val fragment: ForYouFragment, val binding: ArticleListItemBinding) : BaseViewHolder2(binding.root) {
    @JvmField
    var shareCallback: ((Any?) -> Unit)? = null

    @JvmField
    var registerCallback: ((String, HashMap<String, Any?>) -> Unit)? = null

    override fun bind(item: AdViewItem) {
        // Other row kinds are left untouched, so the views keep whatever they showed before.
        if (item !is ArticleModel) return
        binding.channelView.text = item.channel.formatChannelName()
        binding.titleView.text = TextFormats.formatTitle(item.title)
        binding.dateView.text = DateFormatter().format(fragment.resources, item.date)
        Glide.with(fragment).load(item.image).placeholder(R.drawable.big_logo_kompascom).into(binding.thumbnailView)
        // Listeners are set again on every bind so a recycled row reports its current article; an
        // unset callback makes the tap do nothing.
        binding.container.setOnClickListener { shareCallback?.invoke(item) }
        binding.overflowButton.setOnClickListener {
            // The dialog gets the date as epoch milliseconds in text, parsed from the article's
            // date string.
            registerCallback?.invoke("bottom_sheet_dialog", hashMapOf(
                "guid" to item.guid, "channel" to item.channel, "title" to item.title,
                "date" to item.date.parseDate().time.toString(), "thumbnail" to item.image, "link" to item.url
            ))
        }
    }
}
