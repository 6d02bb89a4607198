package unnamed

import android.view.View
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * The loading row at the end of the list (and any row type the list does not know).
 */
class LoadingViewHolder(view: View) : IndexItemViewHolder(view) {
    override fun bind(model: IndexItemUiModel) {
    }
}
