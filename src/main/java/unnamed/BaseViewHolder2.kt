package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the For You list; ForYouAdapter hands each holder its item to show.
 */
abstract class BaseViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: AdViewItem)
}
