package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * An air quality card of the home's living assistance row; iconView is the TextView badge with the index.
 */
class AqiViewHolder(view: ConstraintLayout) : LivingAssistanceCardViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var iconView: TextView
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
}
