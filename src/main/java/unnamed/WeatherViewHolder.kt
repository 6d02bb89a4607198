package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * A weather card of the home's living assistance row; the adapter fills in its views.
 */
class WeatherViewHolder(view: ConstraintLayout) : LivingAssistanceCardViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var iconView: ImageView
    lateinit var locationView: TextView
    lateinit var contentView: TextView
}
