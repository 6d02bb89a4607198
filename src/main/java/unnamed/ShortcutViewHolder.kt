package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem
import com.google.android.material.card.MaterialCardView

/**
 * A shortcut card of the home's living assistance row (including "lihat_semua"); the adapter fills in its views.
 */
class ShortcutViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    var callback: ((LivingAssistanceItem, Int) -> Unit)? = null
}
