package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * A gold price card of the home's living assistance row; the adapter fills in its views.
 */
class GoldViewHolder(view: ConstraintLayout) : LivingAssistanceCardViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var percentageView: TextView
    lateinit var iconView: ImageView
}
