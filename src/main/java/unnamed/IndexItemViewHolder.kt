package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * A row of the home list; the adapter binds each row's IndexItemUiModel through [bind].
 */
abstract class IndexItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: IndexItemUiModel)
}
