package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A card of the home's living assistance row; callback opens a route by name with its arguments
 * (the row's navigateTo), as the cards' click listeners call it.
 */
abstract class LivingAssistanceCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var callback: ((String, Bundle) -> Unit)? = null
}
