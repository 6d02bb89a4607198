/*
 * Binds a list of nullable ArticleItem entries to a RecyclerView: each non-null entry becomes an
 * article row and each null entry becomes a loading row. onCreateViewHolder inflates the row and
 * caches its child views. onBindViewHolder pulls the channel, title and image out of the item's
 * first media ad, and a click passes a string built from the item path to the fragment. When a
 * loading row is attached, the onAttachedAction callback runs, which lets the owner react to the
 * end of the list coming into view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.remoteconfig.userAct.UserActFragment
import java.text.SimpleDateFormat
import java.util.Locale

class ArticleListAdapter3(
    private val fragment: UserActFragment?,
    private val items: ArrayList<ArticleItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for null items; non-null items use 0, and onCreateViewHolder picks the layout by
     * testing for 0.
     */
    private val viewTypeLoading = 1
    var onAttachedAction: (() -> Unit)? = null
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any bind of that
     * holder, and read in onBindViewHolder.
     */
    lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ctx = parent.context
        return if (viewType == 0) {
            val view = LayoutInflater.from(ctx)
                .inflate(R.layout.user_act_article_list_item, parent, false)
            ArticleViewHolder(view).also {
                it.thumbnail = view.findViewById(R.id.userActArticleListItemThumbnail) //user_act_article_list_item
                it.channel = view.findViewById(R.id.userActArticleListItemChannel)
                it.title = view.findViewById(R.id.userActArticleListItemTitle)
                it.root = view.findViewById(R.id.rootUserActArticle)
            }
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.index_item_loading, parent, false)
            LoadingViewHolder2(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            // Reads a text value by key from the content of the item's first ad under media; a
            // null anywhere along the chain yields null.
            fun ArticleItem?.mediaText(key: String) =
                this
                    ?.media
                    ?.ads
                    ?.get(0)
                    ?.content
                    ?.get(key)
                    ?.asText()

            val item = items[position]

            val url = item.mediaText("url")
            val urlItem = url?.split("/")

            val dateString = item?.date
            val date = dateString?.let {
                SimpleDateFormat("dd-MMMMM-yyyy HH:mm", Locale.ENGLISH).parse(it.replace(",", ""))
            }

            val path = item?.path?.replace("/", ".")
            // Slashes in the item path become dots, so path "a/b" gives ".xml.a.b"; the template
            // renders a null path as "null".
            val sourceFile = ".xml.$path"

            // A missing url, or one with fewer than three parts, falls back to "", whose split
            // still yields one element, so channelItem[0] always exists; host "x.y.z" gives "x".
            val channelItem = (urlItem?.getOrNull(2) ?: "").split(".")
            val title = item.mediaText("title")
            val img = item.mediaText("image")

            holder.channel.text = getChannelName(channelItem[0])
            holder.title.text = title?.let { getTitle(it) }
            val context = ctx
            com.bumptech.glide.a
                .b(context)
                .c(context)
                .h(img)
                .H(holder.thumbnail)

            // The listener captures sourceFile from this bind; a recycled holder gets a new
            // listener on its next bind.
            holder.root.setOnClickListener {
                fragment?.onItemArticleClick(sourceFile)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        null -> viewTypeLoading
        else -> 0
    }

    /**
     * Only loading rows fire onAttachedAction; article rows are ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LoadingViewHolder2 -> onAttachedAction?.invoke()
            else -> {
            }
        }
    }
}
