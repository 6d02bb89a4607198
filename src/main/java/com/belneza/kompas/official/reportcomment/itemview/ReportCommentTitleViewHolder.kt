/*
 * Shows a title item's text in the Z4 TextView; any other item type passed to onBind is ignored
 * and leaves the view unchanged.
 */
package com.belneza.kompas.official.reportcomment.itemview

import android.view.View
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem

class ReportCommentTitleViewHolder(view: View): ReportCommentViewHolder(view) {

    override fun onBind(data: ReportCommentItem) {
        when(data) {
            is ReportCommentItem.Title -> {
                itemView.findViewById<TextView>(R.id.Z4)!!.text = data.title
            }
        }
    }
}
