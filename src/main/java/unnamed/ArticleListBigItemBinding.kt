/*
 * Inflates the premium list row's layout and holds its five views for the adapter to fill.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belneza.kompas.official.R

/**
 * Binding for article_list_big_item, a premium list's row: a wide picture with the publisher's
 * icon, then the title and the channel line.
 */
class ArticleListBigItemBinding(
    val root: LinearLayout,
    val thumbnailView: ImageView,
    val iconView: ImageView,
    val titleView: TextView,
    val channelView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ArticleListBigItemBinding {
            // attachToRoot is false, so the parent only supplies layout parameters; the layout's
            // root must be a LinearLayout or the cast throws.
            val root = inflater.inflate(R.layout.article_list_big_item, parent, false) as LinearLayout
            return ArticleListBigItemBinding(
                root,
                root.requireViewById(R.id.articleListBigItemThumbnail),
                root.requireViewById(R.id.articleListBigItemIcon),
                root.requireViewById(R.id.articleListBigItemTitle),
                root.requireViewById(R.id.articleListBigItemChannel)
            )
        }
    }
}
