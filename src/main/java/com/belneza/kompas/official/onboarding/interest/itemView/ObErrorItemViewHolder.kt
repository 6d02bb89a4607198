/*
 * Binds the error row of the interest list; tapping its image starts a new load through the
 * fragment's view model.
 */
package com.belneza.kompas.official.onboarding.interest.itemView

import android.view.View
import android.widget.ImageView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.interest.ObInterestFragment
import e2.InterestItem

class ObErrorItemViewHolder(
    private val fragment: ObInterestFragment,
    itemView: View
) : ObInterestViewHolder(itemView) {
    override fun onBind(data: InterestItem) {
        // Other item types are skipped and get no listener.
        if (data is InterestItem.Error) {
            itemView.findViewById<ImageView>(R.id.Q0).setOnClickListener { fragment.viewModel.getData() }
        }
    }
}
