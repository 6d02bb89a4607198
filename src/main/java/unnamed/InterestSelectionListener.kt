package unnamed

import android.widget.Button
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.google.android.material.chip.ChipGroup

class InterestSelectionListener(private val fragment: ObInterestFragment) : RetryListener,
    ChipSelectionListener {

    override fun onRetry() {
        fragment.getViewModel().reload()
    }

    /**
     * Continue stays disabled until at least one interest is selected, and an empty selection
     * disables it again.
     */
    override fun onChipSelectionChanged(chipGroup: ChipGroup, selectedInterests: ArrayList<*>) {
        (fragment.binding.continueButton as Button).isEnabled =
            selectedInterests.isNotEmpty()
    }
}
