/*
 * Handles two UI callbacks for an ObInterestFragment: a swipe-to-refresh asks the fragment's view
 * model to reload, and each chip selection change enables the save button only while at least one
 * chip is checked.
 */
package unnamed

import android.widget.Button
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.google.android.material.chip.ChipGroup

class InterestSelectionListener(private val fragment: ObInterestFragment) : SwipeRefreshLayout.OnRefreshListener,
    ChipGroup.OnCheckedStateChangeListener {

    override fun onRefresh() {
        fragment.viewModel.reload()
    }

    override fun onCheckedChanged(chipGroup: ChipGroup, selectedInterests: MutableList<Int>) {
        (fragment.binding.buttonSave as Button).isEnabled =
            selectedInterests.isNotEmpty()
    }
}
