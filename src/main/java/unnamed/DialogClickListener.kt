/*
 * Runs one of three dialog button actions chosen by i. Each action casts fragment to the screen it
 * expects, so a mismatched pair throws ClassCastException. With 0, the interest onboarding screen
 * navigates to login with fromPage set to "interest". With 1, the profile screen sends a request
 * built from AppPreferences and routes its outcome to two UserSessionHandler instances. Any other
 * value marks the previous back-stack entry and navigates up. Neither dialog nor which is used.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.belneza.kompas.official.profile.userprofile.ProfileFragment
import com.belneza.kompas.official.reportcomment.ReportCommentFragment
import java.util.Locale

class DialogClickListener(
    val fragment: Fragment,
    val i: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(i) {
            0 -> {
                fragment as ObInterestFragment
                if ("Ya".lowercase(Locale.getDefault()) == "ya") {
                    // Both branches open the login screen with the same arguments
                    if (fragment.pageArgument.value != "settings" && fragment.pageArgument.value != "foryou") {
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, String>()
                        arguments["fromPage"] = "interest"
                        val bundle = Bundle()
                        // The key was added just above, so the bundle always carries fromPage.
                        if (arguments.containsKey("fromPage")) {
                            bundle.putString("fromPage", arguments["fromPage"])
                        }
                        navController.navigate(R.id.navigateToLogin, bundle, null)
                    } else {
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, String>()
                        arguments["fromPage"] = "interest"
                        val bundle = Bundle()
                        if (arguments.containsKey("fromPage")) {
                            bundle.putString("fromPage", arguments["fromPage"])
                        }
                        navController.navigate(R.id.navigateToLogin, bundle, null)
                    }
                }
            }
            1 -> {
                fragment as ProfileFragment
                val viewModel = fragment.viewModel
                val repository = viewModel.sessionRepository
                val onSuccess = UserSessionHandler(viewModel, 2)
                // Both handlers wrap the same view model and differ only in the Int they get;
                // SwitchCallback receives the first as onSuccess and the second as onFailure.
                val onFailure = UserSessionHandler(viewModel, 3)
                // The request body holds a single entry under key "f"; orEmpty turns a null
                // preference into an empty string.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["f"] = AppPreferences.fjw.orEmpty()
                val service = repository.apiClient.apiService
                // If there is no service, or createCall returns null, nothing is sent and neither
                // handler is called from here.
                if (service != null) {
                    val call = service.createCall(params)
                    call?.enqueue(SwitchCallback(19, onSuccess, onFailure))
                }
            }
            else -> {
                fragment as ReportCommentFragment
                val previousEntry = fragment.findNavController().previousBackStackEntry
                if (previousEntry != null) {
                    // The "update_comment_list" flag is written into the saved state before
                    // navigateUp, so it is already stored when that entry is shown again. With no
                    // previous entry, the screen still navigates up without the flag.
                    previousEntry.savedStateHandle["update_comment_list"] = true
                }
                fragment.findNavController().navigateUp()
            }
        }
    }
}
