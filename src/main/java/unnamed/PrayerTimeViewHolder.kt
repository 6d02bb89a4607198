package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * A prayer time card of the home's living assistance row; the adapter fills in its views.
 */
class PrayerTimeViewHolder(view: ConstraintLayout) : LivingAssistanceCardViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var periodView: TextView
    lateinit var locationView: TextView
}
