/*
 * Binds a title row in the onboarding interest list, and only when the item is an
 * InterestItem.Title. The marker text "nodata" is replaced by an empty-state string resource,
 * shown smaller, centered and in the default typeface. Any other text goes into the same TextView
 * as it is.
 */
package com.belneza.kompas.official.onboarding.itemView

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.interest.itemView.ObInterestViewHolder
import e2.InterestItem

class ObTitleItemViewHolder(view: View): ObInterestViewHolder(view) {

    override fun onBind(data: InterestItem) {
        if (data is InterestItem.Title) {
            with(itemView) {
                if (data.text == "nodata") {
                    findViewById<TextView>(R.id.Z4).text = resources.getString(R.string.ob_title_carousel_no_data)
                    findViewById<TextView>(R.id.Z4).textSize = 12f
                    findViewById<TextView>(R.id.Z4).typeface = Typeface.DEFAULT
                    findViewById<TextView>(R.id.Z4).textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    // The cast only repeats the smart cast from the is-check above, so it cannot
                    // fail here.
                    findViewById<TextView>(R.id.Z4).text = (data as InterestItem.Title).text
                }
            }
        }
    }

}
