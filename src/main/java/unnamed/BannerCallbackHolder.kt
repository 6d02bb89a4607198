/*
 * Every item is bound into the same article-row layout, and the fields filled are chosen by each
 * item's runtime type. The overflow button is hidden on every bind, and a tap hands the callback
 * the raw list item, so the callback must accept whichever type the list holds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.bumptech.glide.Glide

/**
 * The inner list of a For You section: the articles of a horizontal list (each tap hands the
 * Article to [callback]), or the recommended channels (the four-argument constructor; each tap
 * hands the ChannelRecommendation).
 */
class BannerCallbackHolder(
    val fragment: Fragment,
    val callback: ShareCallback,
    val items: List<*>,
    val channels: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(fragment: Fragment, callback: ShareCallback, items: List<*>) : this(fragment, callback, items, false)
    /**
     * The mode byte's value is never read; choosing this overload is what sets channels to true.
     */
    constructor(fragment: Fragment, callback: ShareCallback, items: List<*>, mode: Byte) : this(fragment, callback, items, true)

    override fun getItemCount() = items.size

    private class Row(val binding: ArticleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Row(ArticleListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Row).binding
        val item = items[position]
        binding.overflowButton.visibility = android.view.View.GONE
        /**
         * An item of neither type keeps whatever texts and image the recycled row last showed.
         */
        if (item is ChannelRecommendation) {
            // Channel and date are blanked so that a recycled row keeps no text from an earlier
            // article.
            binding.channelView.text = ""
            binding.titleView.text = item.title
            binding.dateView.text = ""
            Glide.with(fragment).load(item.thumb).placeholder(R.drawable.big_logo_kompascom).into(binding.thumbnailView)
        }
        if (item is Article) {
            binding.channelView.text = item.channel.formatChannelName()
            binding.titleView.text = TextFormats.formatTitle(item.title)
            binding.dateView.text = ""
            Glide.with(fragment).load(item.image).placeholder(R.drawable.big_logo_kompascom).into(binding.thumbnailView)
        }
        /**
         * The item is passed on uncast, and its type tells the receiver which kind of row was
         * tapped.
         */
        binding.container.setOnClickListener { callback.invoke(item) }
    }
}
