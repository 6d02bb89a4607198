package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem
import com.google.android.material.card.MaterialCardView

/**
 * A gold price card of the home's living assistance row; the adapter fills in its views.
 */
class GoldViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var percentageView: TextView
    lateinit var iconView: ImageView
    var callback: ((LivingAssistanceItem, Int) -> Unit)? = null
}
