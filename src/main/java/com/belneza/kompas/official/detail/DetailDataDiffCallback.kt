package com.belneza.kompas.official.detail

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.detail.data.DetailItemUiModel

/**
 * Tells the adapter that [updateAdapter]'s new list is showing. The adapter reads the view model's
 * list live, and the view model keeps adding to a list it has already published (the comment box,
 * tags and related rows after the first phase, the campaign banner when it arrives), so the rows
 * the adapter last reported are not known here: the change is told as a whole.
 */
class DetailDataDiffCallback {
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(newList: List<DetailItemUiModel>, adapter: RecyclerView.Adapter<*>) {
        adapter.notifyDataSetChanged()
    }
}
