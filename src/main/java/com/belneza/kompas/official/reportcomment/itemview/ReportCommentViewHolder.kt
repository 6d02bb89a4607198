/*
 * Base holder for report-comment rows, letting the adapter bind any ReportCommentItem through one
 * onBind call.
 */
package com.belneza.kompas.official.reportcomment.itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem

abstract class ReportCommentViewHolder(view: View): RecyclerView.ViewHolder(view) {
    abstract fun onBind(data: ReportCommentItem)
}
