package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import java.util.Locale

/**
 * Binds numbered article rows. The menu button and the row container share ArticleClickListener,
 * told apart by 0 and 1.
 */
class IndexArticleViewHolder(
    val fragment: IndexFragment,
    val binding: ActivityBinding
) : IndexItemViewHolder(binding.root as ConstraintLayout) {

    var listener: ItemClickHandler? = null

    override fun bind(model: IndexItemUiModel) {
        // Any other model type is ignored, and the views keep whatever was bound before.
        val data = model as? IndexItemUiModel.NumberedArticleItem ?: return

        // "sorotan" items show no index number. Every other type shows data.index.
        if (data.type == "sorotan") {
            (binding.indexView as TextView).visibility = View.GONE
        } else {
            (binding.indexView as TextView).visibility = View.VISIBLE
            (binding.indexView as TextView).text = data.index.toString()
        }

        (binding.channelView as TextView).text = Result2.capitalizeFirst(data.channel.lowercase(Locale.ROOT))

        (binding.titleView as TextView).text = data.title

        com.bumptech.glide.a.d(fragment.requireContext())
            .h(data.thumbnailUrl)
            .b()
            .H(binding.thumbnailView as ImageView)

        (binding.menuButton as ImageButton).setOnClickListener(ArticleClickListener(model, this, 0))
        (binding.itemContainer as ConstraintLayout).setOnClickListener(ArticleClickListener(model, this, 1))
    }
}
