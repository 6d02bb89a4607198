package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The appreciation screen's tip plans, one button each showing its price; a click picks the plan.
 */
class CategoryAdapter : ListAdapter<TipPlan, CategoryAdapter.PlanViewHolder>(object : DiffUtil.ItemCallback<TipPlan>() {
    override fun areItemsTheSame(oldItem: TipPlan, newItem: TipPlan) = oldItem.sku == newItem.sku

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TipPlan, newItem: TipPlan) = oldItem.price == newItem.price
}) {
    class PlanViewHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlanViewHolder(MaterialButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = getItem(position)
        holder.button.text = "Rp" + plan.price
        holder.button.setOnClickListener { plan.select(plan) }
    }
}
