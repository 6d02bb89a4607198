package unnamed

import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment

/**
 * Kind 0 locks the page's buttons while a save runs; kind 1 frees them again, save only with a
 * choice made.
 */
class InterestStateAction(private val fragment: ObInterestFragment, private val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding
        binding.buttonSkip.isEnabled = kind != 0
        binding.buttonSave.isEnabled = kind != 0 && binding.interestChipGroup.checkedChipIds.isNotEmpty()
    }
}
