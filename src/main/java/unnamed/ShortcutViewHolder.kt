package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * A shortcut card of the home's living assistance row (including "lihat_semua"); the adapter fills in its views.
 */
class ShortcutViewHolder(view: ConstraintLayout) : LivingAssistanceCardViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
}
