package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a list of [ListItem]s (the order history's invoices and its empty row): it binds the item it is handed. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
