/*
 * Backs the report-comment RecyclerView from a fixed list of ReportCommentItem, choosing a layout
 * and holder by each item's viewType code. Title items get a plain holder. Choice-list items get a
 * holder that also receives the fragment, so selections can be pushed back to it. The list is read
 * directly on every count and bind, so changes to it only show once the adapter is notified.
 */
package com.belneza.kompas.official.reportcomment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.reportcomment.itemview.ReportCommentChoicesViewHolder
import com.belneza.kompas.official.reportcomment.itemview.ReportCommentTitleViewHolder
import com.belneza.kompas.official.reportcomment.itemview.ReportCommentViewHolder
import unnamed.DateFormatUtils
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem

class ReportCommentAdapter(val fragment: ReportCommentFragment, val data: ArrayList<ReportCommentItem>):
    RecyclerView.Adapter<ReportCommentViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].viewType

    override fun onBindViewHolder(holder: ReportCommentViewHolder, position: Int) {
        holder.onBind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportCommentViewHolder {
        val context = parent.context
        return when(viewType) {
            ReportCommentItem.ItemType.TITLE.code -> {
                val view = DateFormatUtils.inflate(context, R.layout.report_comment_title_item, parent)
                ReportCommentTitleViewHolder(view)
            }
            ReportCommentItem.ItemType.CHOICES_LIST.code -> {
                val view = DateFormatUtils.inflate(context, R.layout.report_comment_choices_item, parent)
                ReportCommentChoicesViewHolder(fragment, view)
            }
            else -> {
                // Unknown view type codes fall back to the title layout and holder, whose onBind
                // ignores non-title items, so such rows show the layout without text.
                val view = DateFormatUtils.inflate(context, R.layout.report_comment_title_item, parent)
                ReportCommentTitleViewHolder(view)
            }
        }
    }
}
