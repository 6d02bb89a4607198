package unnamed

import com.belneza.kompas.official.R
import com.belneza.kompas.official.login.LoginFragment

/**
 * The login screen's observers of the view model's one-shot values that LoginCallback takes in
 * another form; [kind] selects which value this instance handles. A value already consumed does
 * nothing.
 */
class LoginStateHandler(private val fragment: LoginFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // messageLiveData: true means the login failed and the reader is told so.
                val showError = (value as OneShotBoolean).consume() as Boolean?
                if (showError == true) {
                    // Shown under the field until the reader edits it (FieldTextWatcher clears it).
                    fragment.binding.inputLayout.error = fragment.resources.getString(R.string.login_failed)
                }
            }

            2 -> {
                // stateLiveData: true while a login request runs.
                val isLoading = (value as OneShotBoolean).consume() as Boolean? ?: return
                if (isLoading) fragment.loadingDialog.show() else fragment.loadingDialog.dismiss()
            }

            3 -> {
                // resultSource: a successful login registers the reader's device and push token
                // (LoginCallback 3), then returns to the page named by fromPage.
                val isSuccess = (value as OneShotBoolean).consume() as Boolean?
                if (isSuccess == true) {
                    LoginCallback(fragment, 3)(AppPreferences.user)
                    fragment.handleLinkClick(fragment.viewModel.token)
                }
            }

            4 -> {
                // eventSource: the login outcome goes to analytics.
                val isLoginSuccess = (value as OneShotBoolean).consume() as Boolean? ?: return
                LoginCallback(fragment, 4)(isLoginSuccess)
            }
        }
    }
}
