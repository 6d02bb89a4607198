package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.bumptech.glide.Glide

/**
 * Binds an article row of the home list: channel, title, date and thumbnail; the row opens the
 * article (code 1, with the row's origin) and the overflow button its menu (code 5).
 */
object ArticleRows {
    @JvmStatic
    fun bind(
        holder: RecyclerView.ViewHolder,
        item: IndexItemUiModel.ArticleListItem,
        origin: String,
        channel: TextView?,
        title: TextView,
        date: TextView?,
        image: ImageView?,
        overflow: ImageButton?,
        listener: ItemClickHandler?
    ) {
        channel?.text = item.channel
        title.text = item.title
        date?.text = item.date
        if (image != null) {
            Glide.with(image).load(item.thumbnailUrl).placeholder(R.drawable.ic_image_placeholder).into(image)
        }
        holder.itemView.setOnClickListener {
            listener?.invoke(1, Bundle().apply {
                putString("guid", item.guid)
                putString("origin", origin)
            })
        }
        overflow?.setOnClickListener {
            listener?.invoke(5, dialogArgs(item.guid, item.channel, item.title, item.date, item.thumbnailUrl, item.url))
        }
    }

    /** The arguments the article menu ("dialog") reads. */
    @JvmStatic
    fun dialogArgs(guid: String, channel: String, title: String, date: String, thumbnail: String, link: String): Bundle =
        Bundle().apply {
            putString("guid", guid)
            putString("channel", channel)
            putString("title", title)
            putString("date", date)
            putString("thumbnail", thumbnail)
            putString("link", link)
        }

    /** Hides a view when there is nothing to show in it. */
    @JvmStatic
    fun showIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
