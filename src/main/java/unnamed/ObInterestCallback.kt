/*
 * Single callback for ObInterestFragment in which type decides how an incoming value is handled.
 * Type 0 toggles the swipe-refresh spinner. Type 1 posts an InterestStateAction and shows a
 * snackbar if the view model has failed. Type 2 rebuilds the interest chips from a list, and any
 * other type handles a save result. Each branch casts the value unchecked to the type it expects,
 * so the callback must be attached to a source that emits that kind of value.
 */
package unnamed

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.google.android.material.chip.Chip

class ObInterestCallback(
    val fragment: ObInterestFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                // This is a nullable cast, so a null value reaches setRefreshing unchanged.
                val loading = value as Boolean?
                val binding = fragment.binding
                RefreshViewUtils.setRefreshing(loading, binding.swipeRefresh)
            }

            1 -> {
                if (value as Boolean) {
                    // true posts action type 0 and false posts type 1, both through
                    // FragmentUtils.post.
                    FragmentUtils.post(fragment, InterestStateAction(fragment, 0))
                } else {
                    FragmentUtils.post(fragment, InterestStateAction(fragment, 1))
                }

                // Checked after posting, so the state action is queued even when the failure
                // snackbar appears.
                if (fragment.viewModel.hasFailed) {
                    val activity = fragment.requireActivity() as AppCompatActivity
                    val message = R.string.interest_failed
                    AppUtils.showSnackbar(activity, message, null, -1)
                    return
                }
            }

            2 -> {
                // Rebuild the interest chips from the new list
                fragment.binding.interestChipGroup.removeAllViews()

                (value as List<ListInterest>).map {
                    // Only entries with viewType 1 become chips; return@map skips the others, and
                    // the list that map builds is discarded.
                    if (it.viewType != 1) return@map Unit

                    val interest = it
                    val inflater = fragment.layoutInflater
                    val binding = fragment.binding
                    val chip = inflater.inflate(R.layout.chip_interest, binding.interestChipGroup, false) as Chip
                    chip.text = interest.title
                    chip.tag = interest.id
                    chip.ellipsize = TextUtils.TruncateAt.END
                    chip.setChecked(interest.selected)
                    fragment.binding.interestChipGroup.addView(chip)
                }

                // Save is enabled only if some rebuilt chip starts checked; an empty list, or one
                // with nothing selected, disables it.
                fragment.binding.buttonSave.isEnabled = fragment.binding.interestChipGroup.checkedChipIds.isNotEmpty()
                return
            }

            else -> {
                val isSuccess = value as Boolean

                if (isSuccess) {
                    val activity = fragment.requireActivity() as AppCompatActivity
                    val message = R.string.interest_success
                    AppUtils.showSnackbar(activity, message, null, -1)

                    // With a page argument, this branch sets "update_foryou" to true on the
                    // previous back-stack entry's savedStateHandle and then pops back. Without
                    // one, it resets the onboarding status and calls openMain, which requires the
                    // host activity to be an ObActivity.
                    val page = fragment.pageArgument.value

                    if (page != null) {
                        val nav = NavigationHelper.findNavController(fragment)
                        val previousEntry = nav.previousBackStackEntry
                        // If there is no previous entry, no flag is set, but popBackStack still
                        // runs.
                        previousEntry?.savedStateHandle?.set("update_foryou", true)
                        val nav2 = NavigationHelper.findNavController(fragment)
                        nav2.popBackStack()
                    } else {
                        AppPreferences.resetOnboardingStatus()
                        val obActivity = fragment.activity as ObActivity
                        obActivity.openMain()
                    }

                } else {
                    val activity = fragment.requireActivity() as AppCompatActivity
                    val message = R.string.interest_failed
                    AppUtils.showSnackbar(activity, message, null, -1)
                }

                return
            }

        }

    }
}
