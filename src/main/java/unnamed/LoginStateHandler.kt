package unnamed

import com.belneza.kompas.official.R
import com.belneza.kompas.official.login.LoginFragment

/**
 * The login screen's observers; [kind] selects which of the view model's values this instance
 * handles. Kinds 1 to 4 receive one-shot events, so a value already consumed does nothing.
 */
class LoginStateHandler(private val fragment: LoginFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = fragment
        when (kind) {
            1 -> {
                // messageLiveData: true means the login failed and the reader is told so.
                val showError = (p1 as OneShotBoolean).consume() as Boolean?
                if (showError == true) {
                    // Shown under the field until the reader edits it (FieldTextWatcher clears it).
                    b.binding.inputLayout.error = b.resources.getString(R.string.login_failed)
                }
            }

            2 -> {
                // stateLiveData: true while a login request runs.
                val isLoading = (p1 as OneShotBoolean).consume() as Boolean? ?: return
                if (isLoading) b.loadingDialog.show() else b.loadingDialog.dismiss()
            }

            3 -> {
                // resultSource: a successful login returns to the page named by fromPage.
                val isSuccess = (p1 as OneShotBoolean).consume() as Boolean?
                if (isSuccess == true) b.handleLinkClick(b.viewModel.token)
            }

            4 -> {
                // eventSource: the login outcome goes to analytics.
                val isLoginSuccess = (p1 as OneShotBoolean).consume() as Boolean? ?: return
                // logEvent2 has no event_label slot, so the outcome goes in content_category.
                Analytics.logEvent2("Login", "login", "login page", if (isLoginSuccess) "success" else "failed")
            }

            else -> {
                // navigate_next, set by the screen that was opened from here once it is done.
                val navigateNext = p1 as Boolean?
                if (navigateNext == true) b.handleLinkClick(b.viewModel.token)
            }
        }
    }
}
