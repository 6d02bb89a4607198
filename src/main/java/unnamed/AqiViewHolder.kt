package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem
import com.google.android.material.card.MaterialCardView

/**
 * An air quality card of the home's living assistance row; iconView is the TextView badge with the index.
 */
class AqiViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    lateinit var cardView: MaterialCardView
    lateinit var iconView: TextView
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    var callback: ((LivingAssistanceItem, Int) -> Unit)? = null
}
