package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.databinding.NoTransactionItemBinding
import com.belneza.kompas.official.databinding.TransactionItemBinding

/**
 * The order history's list: an invoice per transaction of the chosen service (all when the filter
 * is empty), or the no-transaction row when there is none.
 */
class OrderHistoryAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    private var orders: List<Transaction> = emptyList()
    private var filter = ""
    private var items: List<ListItem> = emptyList()
    var onReloadClick: (() -> Unit)? = null

    fun submitData(data: List<Transaction>?) {
        orders = data.orEmpty()
        show()
    }

    fun setFilter(filterName: String) {
        filter = filterName
        show()
    }

    fun removeAll() {
        orders = emptyList()
        items = emptyList()
        notifyDataSetChanged()
    }

    private fun show() {
        items = orders.filter { filter.isEmpty() || it.service.equals(filter, ignoreCase = true) }.ifEmpty { listOf(NoTransactionItem()) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 4) InvoiceViewHolder(TransactionItemBinding.inflate(inflater, parent))
        else NoTransactionViewHolder(NoTransactionItemBinding.inflate(inflater, parent))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])
}
