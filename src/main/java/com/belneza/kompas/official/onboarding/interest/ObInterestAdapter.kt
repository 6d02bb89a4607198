/*
 * Shows onboarding interest items in a RecyclerView and filters them by text. The full list is
 * held in data and the shown list in dataFiltered. Counting, view types and binding all read
 * dataFiltered. The filter reads data and publishes its result into dataFiltered. update replaces
 * both lists at once, and onCreateViewHolder picks a title, error or interest holder from each
 * item's viewType.
 */
package com.belneza.kompas.official.onboarding.interest

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.onboarding.interest.itemView.ObErrorItemViewHolder
import com.belneza.kompas.official.onboarding.interest.itemView.ObInterestItemViewHolder
import com.belneza.kompas.official.onboarding.interest.itemView.ObInterestViewHolder
import com.belneza.kompas.official.onboarding.itemView.ObTitleItemViewHolder
import e2.ObInterestItem
import f3.ContextHelper
import java.util.Locale

class ObInterestAdapter(
    private val fragment: ObInterestFragment,
    var data: List<ObInterestItem>?,
    var dataFiltered: List<ObInterestItem>? = data
) : RecyclerView.Adapter<ObInterestViewHolder>(), Filterable {

    override fun getItemCount(): Int = dataFiltered?.size ?: 0

    /**
     * A null list or a null item falls back to view type 0.
     */
    override fun getItemViewType(position: Int): Int = dataFiltered?.get(position)?.viewType ?: 0

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(text: CharSequence?): FilterResults {
            val constraint = text.toString()
            // An empty query restores the full list, including title and error rows.
            val filtered = if (constraint.isEmpty()) data
            else {
                val list = ArrayList<ObInterestItem>()
                // data must be non-null once a non-empty query runs. Only Interest entries are
                // kept, so title and error rows drop out of every non-empty search. Matching
                // ignores case through Locale.ROOT; for example, the query "SpO" becomes "spo" and
                // keeps an item with text "Sport".
                data!!.forEach {
                    if (it is ObInterestItem.Interest) {
                        if (it.text.lowercase(Locale.ROOT)
                                .contains(constraint.lowercase(Locale.ROOT))
                        ) list.add(
                            it
                        )
                    }
                }
                list
            }
            return FilterResults().apply { values = filtered }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults?) {
            // Filter delivers this on the main thread. The cast relies on performFiltering storing
            // only a list or null.
            dataFiltered = results?.values as List<ObInterestItem>?
            notifyDataSetChanged()
        }

    }

    /**
     * Clears any active filter. Both lists point to newData, so a previous query's results stay
     * gone until the filter runs again.
     */
    fun update(newData: List<ObInterestItem>) {
        data = newData
        dataFiltered = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ObInterestViewHolder, position: Int) {
        // With a null list nothing is bound; position must lie inside dataFiltered.
        dataFiltered?.also {
            val item = it[position]
            holder.onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObInterestViewHolder {
        val context = parent.context
        // Any viewType that matches neither the TITLE nor the ERROR code falls to the interest
        // holder.
        return when {
            viewType == ObInterestItem.Type.TITLE.code -> {
                val view = ContextHelper.inflate(context, 2131558910, parent)
                ObTitleItemViewHolder(view)
            }
            viewType == ObInterestItem.Type.ERROR.code -> {
                val view = ContextHelper.inflate(context, 2131558635, parent)
                ObErrorItemViewHolder(fragment, view)
            }
            else -> {
                val view = ContextHelper.inflate(context, 2131558569, parent)
                ObInterestItemViewHolder(fragment, view)
            }
        }
    }
}
