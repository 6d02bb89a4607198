/*
 * Renders a report item's choices as radio buttons built at bind time, and forwards the user's
 * selection and free-text reason to the owning fragment. Each bind clears the group and creates
 * one button per choice. Each button uses the choice id as its view id, so the checked id maps
 * straight back to the report id. Choosing id 5 reveals an extra text-entry section.
 */
package com.belneza.kompas.official.reportcomment.itemview

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.belneza.kompas.official.R
import com.belneza.kompas.official.reportcomment.ReportCommentFragment
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem

class ReportCommentChoicesViewHolder(val fragment: ReportCommentFragment, view: View):
    ReportCommentViewHolder(view) {

    override fun onBind(data: ReportCommentItem) {
        when (data) {
            is ReportCommentItem.Choices -> {
                // One LayoutParams object with a 15-pixel top margin is shared by all buttons
                // created in this bind.
                val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 15, 0, 0)
                // Clearing first stops a recycled holder from collecting duplicate buttons when it
                // is rebound.
                itemView.findViewById<RadioGroup>(R.id.g4)!!.removeAllViews()
                for (i in data.choices.indices) {
                    val radioButton = RadioButton(itemView.context)
                    radioButton.layoutParams = layoutParams
                    radioButton.text = itemView.resources.getString(R.string.indexNum, data.choices[i].label)
                    // The choice id becomes the view id, which is what checkedRadioButtonId
                    // returns in the listener below.
                    radioButton.id = data.choices[i].id
                    itemView.findViewById<RadioGroup>(R.id.g4)!!.addView(radioButton)
                }

                itemView.findViewById<RadioGroup>(R.id.g4)!!.setOnCheckedChangeListener { group, _ ->
                    val selectedId = group.checkedRadioButtonId
                    val radioButton = itemView.findViewById<RadioButton>(selectedId)!!
                    // Only the choice whose id is 5 shows the Q1 section; every other choice hides
                    // it again.
                    if (selectedId==5) {
                        itemView.findViewById<LinearLayout>(R.id.Q1)!!.visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.Q1)!!.visibility = View.GONE
                    }

                    fragment.setSelectedReportId(selectedId)
                    fragment.setSelectedReason(radioButton.text.toString())
                }

                itemView.findViewById<EditText>(R.id.b4)!!.addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Passes the full current text on each change, so the fragment holds the
                        // latest reason rather than a fragment of it.
                        fragment.setReasonForReporting(s.toString())
                    }

                })
            }
        }
    }
}
