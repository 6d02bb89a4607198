/*
 * Handles clicks on the onboarding interest screen, where the index fixed at construction picks
 * the role. Index 0 resets onboarding status and opens the main screen. Any other index collects
 * the tags of the checked chips and stores them comma-joined in the view model. It then shows a
 * login dialog to a user without an id or login, or posts the interests through the repository for
 * a logged-in user. The post's outcome goes to InterestSaveCallback, which holds two
 * InterestRequestCallback instances built with codes 0 and 1.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class InterestChipClickListener(val fragment: ObInterestFragment, private val index: Int) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when(index){
            0 -> {
                AppPreferences.resetOnboardingStatus()
                (fragment.activity as ObActivity).openMain()
            }
            else -> {
                val binding = fragment.binding
                val chipGroup = binding.interestChipGroup
                val checkedChipIds = chipGroup.checkedChipIds
                // Exactly one checked chip shows the minimum-interest snackbar and stops; zero,
                // two or more checked chips continue.
                if (checkedChipIds.size == 1) {
                    fragment.snackbarHelper.showSnackbar(
                        fragment.requireActivity() as AppCompatActivity,
                        R.string.interest_minimum,
                        null,
                        -1
                    )
                } else {
                    // Each checked id is resolved to its Chip, which must exist or the !! throws;
                    // a null tag becomes the text "null".
                    val chipIds = List(checkedChipIds.size) { index ->
                        fragment.binding.interestChipGroup.findViewById<Chip>(checkedChipIds[index])!!.tag.toString()
                    }
                    fragment.viewModel.apply {
                        // Nesting apply and with lets the code use members of both the view model
                        // and AppPreferences without qualifiers.
                        with(AppPreferences) {
                            fun joinString(set: Iterable<CharSequence>): String {
                                return set.joinToString(",")
                            }
                            
                            // A null user arrives here as an empty string, so it counts as invalid
                            // just like a logged-out state.
                            fun isInvalidLoggedInState(count: String): Boolean {
                                return count.isEmpty() || !AppPreferences.isLoggedIn
                            }
                            // Example: checked tags a and b give "a,b".
                            selectedInterest = joinString(chipIds)
                            if (isInvalidLoggedInState(user?.userId ?: "")) {
                                // The chosen tags replace any earlier selection before the login
                                // dialog opens.
                                selectedIds.apply {
                                    clear()
                                    addAll(chipIds)
                                }
                                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogType2Blue)
                                    .setTitle(R.string.dialog_login_request)
                                    .setMessage(R.string.dialog_login_message)
                                    .setPositiveButton("Ya", InterestDialogClickListener(fragment, 0))
                                    .show()
                            } else {
                                val userId = user?.userId
                                // This repeats the check above, so here the id is non-empty and
                                // the user is logged in.
                                if (userId != null && userId.isNotEmpty() && isLoggedIn) {
                                    // While a request is already loading, the click does nothing.
                                    if (isLoading.value != true) {
                                        if (isPending) {
                                            isPending = false
                                        }
                                        isLoading.value = true
                                        val onSuccess = InterestRequestCallback(this@apply, 0)
                                        val onFailure = InterestRequestCallback(this@apply, 1)
                                        // only one request may run at a time
                                        if (!repository.isPosting) {
                                            // The flag is set before enqueueing, so a second click
                                            // while the call is in flight skips posting.
                                            repository.isPosting = true
                                            // A single interest has no comma and is sent as an
                                            // empty string, while "a,b" is sent whole; a null
                                            // selectedInterest would throw at the !!.
                                            val interests = if (selectedInterest?.contains(",")!!) {
                                                selectedInterest!!
                                            } else {
                                                ""
                                            }
                                            // Example body: id is the user id, minat is "a,b" and
                                            // type is android; LinkedHashMap keeps this insertion
                                            // order.
                                            val params = LinkedHashMap<String, String>()
                                            params["id"] = user?.userId!!
                                            params["minat"] = interests
                                            params["type"] = "android"
                                            // With a null apiService the ?. chain sends nothing.
                                            repository.apiClient.apiService?.addInterest(params)?.enqueue(
                                                InterestSaveCallback(onFailure, repository, onSuccess)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
}
