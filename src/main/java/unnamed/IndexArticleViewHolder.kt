/*
 * Binds one numbered-article row of an index list. Only NumberedArticleItem models are handled;
 * any other model leaves the views untouched. It fills the rank, channel, title and thumbnail
 * views. Two click targets go to the listener: the menu button sends action code 5 with dialog
 * arguments, and the row sends code 1 with the guid and origin.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Bundle
import com.belneza.kompas.official.databinding.IndexItemNumberedArticleBinding
import com.belneza.kompas.official.index.IndexFragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.index.data.IndexItemUiModel
import java.util.Locale

internal class IndexArticleViewHolder(
    val fragment: IndexFragment,
    val binding: IndexItemNumberedArticleBinding
) : IndexItemViewHolder(binding.root as ConstraintLayout) {

    /**
     * Assigned from outside after construction; while it is null, clicks do nothing.
     */
    @JvmField
    var listener: ItemClickHandler? = null

    override fun bind(model: IndexItemUiModel) {
        val data = model as? IndexItemUiModel.NumberedArticleItem ?: return

        // Items of type "sorotan" hide the rank. Both branches set visibility, so a recycled row
        // never keeps the previous item's state.
        if (data.type == "sorotan") {
            (binding.indexView as TextView).visibility = View.GONE
        } else {
            (binding.indexView as TextView).visibility = View.VISIBLE
            (binding.indexView as TextView).text = data.index.toString()
        }

        (binding.channelView as TextView).text = data.channel.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

        (binding.titleView as TextView).text = data.title

        // requireContext throws if the fragment is not attached when the row is bound.
        Glide.with(fragment.requireContext())
            .load(data.thumbnailUrl)
            .centerCrop()
            .into(binding.thumbnailView as ImageView)

        (binding.menuButton as ImageButton).setOnClickListener {
            // The lambda captures data at bind time. Rebinding replaces the listener, so clicks
            // always carry the current item's values.
            listener?.invoke(5, ArticleRows.dialogArgs(data.guid, data.channel, data.title, data.date, data.thumbnailUrl, data.url))
        }
        (binding.itemContainer as ConstraintLayout).setOnClickListener {
            listener?.invoke(1, Bundle().apply {
                putString("guid", data.guid)
                putString("origin", data.type)
            })
        }
    }
}
