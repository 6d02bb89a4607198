package unnamed

import android.text.TextUtils
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Dispatches on type. 0 drives the refresh indicator, 1 posts a state action and reports failure,
 * 2 rebuilds the chips, and any other value handles the save result.
 */
class ObInterestCallback(
    val fragment: ObInterestFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                // The nullable cast lets a null loading value through to setRefreshing. Any
                // non-Boolean value throws here.
                val loading = value as Boolean?
                val binding = fragment.binding
                RefreshViewUtils.setRefreshing(loading, binding.swipeRefresh as SwipeRefreshLayout)
            }

            1 -> {
                // A non-null cast, so a null value throws here, unlike case 0.
                if (value as Boolean) {
                    FragmentUtils.post(fragment, InterestStateAction(fragment, 0))
                } else {
                    FragmentUtils.post(fragment, InterestStateAction(fragment, 1))
                }

                // The failure check runs after the state action is posted, whichever action it
                // was.
                if (fragment.viewModel.hasFailed) {
                    val s = fragment.requireActivity() as AppCompatActivity
                    val ss = R.string.interest_failed
                    AppUtils.showSnackbar(s, ss, null, -1)
                    return
                }
            }

            2 -> {
                // Rebuild the interest chips from the new list
                (fragment.binding.interestChipGroup as ChipGroup).removeAllViews()

                (value as List<ListInterest>).map {
                    // Only viewType 1 items become chips. return@map leaves just this lambda, not
                    // invoke.
                    if (it.viewType != 1) return@map Unit

                    val pil = it
                    val s2 = fragment.layoutInflater
                    val s3 = fragment.binding
                    // attachToRoot is false because the chip is added explicitly below. With true,
                    // inflate returns the group and the Chip cast fails.
                    val chip = s2.inflate(R.layout.chip_interest, s3.interestChipGroup as ChipGroup, false) as Chip
                    chip.text = pil.title
                    chip.tag = pil.id
                    chip.ellipsize = TextUtils.TruncateAt.END
                    chip.setChecked(pil.selected)
                    (fragment.binding.interestChipGroup as ChipGroup).addView(chip)
                }

                val btn = fragment.binding.buttonSave
                (btn as Button).isEnabled = (fragment.binding.interestChipGroup as ChipGroup).checkedChipIds.isNotEmpty()
                return
            }

            else -> {
                val isSuccess = value as Boolean

                if (isSuccess) {
                    val s = fragment.requireActivity() as AppCompatActivity
                    val ss = R.string.interest_success
                    AppUtils.showSnackbar(s, ss, null, -1)

                    val dk = fragment.pageArgument
                    val dk2 = dk.value

                    // With a page argument, the previous back-stack entry gets "update_foryou" and
                    // this page pops. Without one, onboarding is marked completed and the main
                    // screen opens.
                    if (dk2 != null) {
                        val super1 = fragment
                        val nav = NavigationHelper.findNavController(super1)
                        val bb = nav.previousBackStackEntry
                        // If there is no previous entry the flag is skipped, but popBack still
                        // runs.
                        bb?.savedStateHandle?.set("update_foryou", true)
                        val nav2 = NavigationHelper.findNavController(fragment)
                        nav2.popBackStack()
                    } else {
                        AppPreferences.resetOnboardingStatus()
                        val super2 = fragment
                        // Throws if activity is null or the host is not ObActivity.
                        val ob_activity = super2.activity as ObActivity
                        ob_activity.openMain()
                    }

                } else {
                    val activity = fragment.requireActivity() as AppCompatActivity
                    val b = R.string.interest_failed
                    AppUtils.showSnackbar(activity, b, null, -1)
                }

                return
            }

        }

    }
}
