/*
 * Lists the tip plans as checkable buttons, followed by one message row that copies its input into
 * the fragment's view model as the reader types. A plan button is checked and gets the check icon
 * when its sku equals the view model's selectedPlan. A click calls the plan's select and then
 * rebinds every plan row so the marks match the selection again.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.appreciation.AppreciationFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The appreciation screen's tip plans, one button each showing its price, the chosen one checked and marked;
 * a click picks the plan. The reader's message row follows them.
 */
class CategoryAdapter(val fragment: AppreciationFragment) : ListAdapter<TipPlan, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<TipPlan>() {
    /**
     * A plan's identity is its sku, so DiffUtil treats two lists' entries with the same sku as one
     * row.
     */
    override fun areItemsTheSame(oldItem: TipPlan, newItem: TipPlan) = oldItem.sku == newItem.sku

    /**
     * Only the price is compared, so a plan whose price is unchanged is not rebound even if its
     * other fields differ.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TipPlan, newItem: TipPlan) = oldItem.price == newItem.price
}) {
    class PlanViewHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)

    /** The message and the anonymity check, handed to the view model as the reader changes them. */
    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The listeners are set once per holder. Each edit writes both the message and the
         * anonymity flag, "1" when checked, so the view model always has the pair together.
         */
        init {
            val message = view.findViewById<TextInputEditText>(R.id.messageET)!!
            val anonim = view.findViewById<CheckBox>(R.id.anonimSwitch)!!
            val write = {
                fragment.viewModel.label = message.text.toString()
                fragment.viewModel.discount = if (anonim.isChecked) "1" else "0"
            }
            message.doAfterTextChanged { write() }
            anonim.setOnCheckedChangeListener { _, _ -> write() }
        }
    }

    // One extra position is added after the plans for the message row.
    override fun getItemCount() = super.getItemCount() + 1

    // With three plans, positions 0 to 2 are type 3 (plan) and position 3 is type 6 (message).
    override fun getItemViewType(position: Int) = if (position < currentList.size) 3 else 6

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == 6) {
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.appreciation_message_item, parent, false))
    } else PlanViewHolder(MaterialButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isCheckable = true
    })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The message row has nothing to bind per position; its views were wired in its init.
        if (holder !is PlanViewHolder) return
        val plan = getItem(position)
        holder.button.text = "Rp" + plan.price
        // If selectedPlan holds no value, no sku matches and every button is unchecked.
        holder.button.isChecked = plan.sku == fragment.viewModel.selectedPlan.value
        holder.button.icon = if (holder.button.isChecked) AppCompatResources.getDrawable(holder.button.context, R.drawable.ic_check_blue) else null
        holder.button.setOnClickListener {
            plan.select(plan)
            // Rows 0 to size - 1 are rebound so each button reads selectedPlan again. The message
            // row, at index size, is outside the range, so the reader's text is not redrawn.
            notifyItemRangeChanged(0, currentList.size)
        }
    }
}
