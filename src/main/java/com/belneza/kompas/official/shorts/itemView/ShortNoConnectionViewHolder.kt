package com.belneza.kompas.official.shorts.itemView

import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.shorts.ShortListFragment
import unnamed.ShortItem

class ShortNoConnectionViewHolder(
    private val shortListFragment: ShortListFragment,
    view: View
) : ShortViewHolder(view) {

    override fun onBind(data: ShortItem) {
        // Each tap asks the view model to load the list again.
        itemView.findViewById<View>(R.id.shortRetryButton)?.setOnClickListener {
            shortListFragment.viewModel.update()
        }
    }
}
