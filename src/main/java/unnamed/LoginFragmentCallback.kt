/*
 * Callback for the login fragment whose kind selects the reaction. The kinds handle a login
 * result, switch the single input between email and password mode, handle a Google login result,
 * or start observing and reloading the profile. The last kind registers a kind 0 callback on the
 * profile before calling loadProfile, and kind 0 detaches that observer once it sees a false
 * result.
 */
package unnamed

import android.text.InputType
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.login.ObLoginMainFragment
import com.google.android.material.textfield.TextInputLayout

class LoginFragmentCallback(
    val fragment: ObLoginMainFragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> { // hasil login
            val source = fragment.sourceScreen
            // Only an explicit false from consume goes on; true or null does nothing here.
            if ((o as OneShotBoolean).consume() == false) {
                FragmentHelpers.runSafely(fragment, LoginFragmentRunnable(fragment, 2))
                fragment.authViewModelLazy.value.profile.detach(fragment.viewLifecycleOwner)
                // A known source screen means navigating back. With none, the login is recorded
                // and the hosting activity, which must be ObActivity, is told that login
                // completed.
                if (source.value != null) {
                    val value = source.value
                    // The match is case-sensitive; when the source contains it, the previous
                    // back-stack entry gets the update_subs flag before navigating back.
                    if (value != null && value.contains("onboarding", false)) {
                        val entry = NavigationHelper.controllerOf(fragment).previousEntry()
                        if (entry != null) {
                            val savedValues = entry.savedValues()
                            if (savedValues != null) {
                                savedValues.put(true, "update_subs")
                            }
                        }
                    }
                    NavigationHelper.controllerOf(fragment).navigateBack()
                } else {
                    AppPreferences.onLoggedIn()
                    val activity = fragment.activity!!
                    (activity as ObActivity).onLoginCompleted()
                }
            }
            Unit
        }
        1 -> { // email vs password check
            // A non-blank value switches to password mode; null, empty or whitespace-only text
            // gives email mode.
            val isPassword = !(o as String?).isNullOrBlank()
            if (isPassword) {
                // Password / Login mode
                (fragment.binding.actionButton as Button).text = "Login"
                (fragment.binding.inputLayout as TextInputLayout).endIconMode = 1
                val editText: TextView? = (fragment.binding.inputLayout as TextInputLayout).editText
                if (editText != null) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD  // text password
                }
                (fragment.binding.inputLabel as TextView).text = "Password"
                val hintText: TextView? = (fragment.binding.inputLayout as TextInputLayout).editText
                if (hintText != null) {
                    hintText.hint = "Masukan Password"
                }
            } else {
                // Email input mode
                (fragment.binding.actionButton as Button).text = "Selanjutnya"
                (fragment.binding.inputLayout as TextInputLayout).endIconMode = 0
                val editText: TextView? = (fragment.binding.inputLayout as TextInputLayout).editText
                if (editText != null) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS  // email address
                }
                (fragment.binding.inputLabel as TextView).text = "Email"
                val hintText: TextView? = (fragment.binding.inputLayout as TextInputLayout).editText
                if (hintText != null) {
                    hintText.hint = "Masukan Email"
                }
            }
            Unit
        }
        2 -> { // hasil login Google
            // A null result does nothing, and true runs the kind 4 runnable; false acts only for a
            // Google login.
            val result = (o as OneShotBoolean).consume() as Boolean?
            if (result != null) {
                if (result) {
                    FragmentHelpers.runSafely(fragment, LoginFragmentRunnable(fragment, 4))
                } else if (fragment.viewModel.isGoogleLogin) {
                    // Login gagal — reset preferensi, tampilkan toast, sign out Google
                    AppPreferences.setLoggedIn(false)
                    AppPreferences.setSubscriptionStatus(false)
                    AppPreferences.setAuthToken("")
                    AppPreferences.setUserProfile(null)
                    // After the stored login flag, subscription status, token and profile are
                    // reset, a short toast reports the failure. Google sign-out then runs with a
                    // kind 2 listener on completion.
                    Toast.makeText(
                        fragment.context,
                        fragment.resources.getString(com.belneza.kompas.official.R.string.snackbar_login_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.googleSignInClient.signOut()
                        .addOnCompleteListener(LoginFragmentListener(fragment, 2))
                }
            }
            Unit
        }
        else -> { // amati profil lalu muat ulang
            val authViewModel = fragment.authViewModelLazy
            authViewModel.value.profile.observe(
                fragment.viewLifecycleOwner,
                ObserverAdapter(LoginFragmentCallback(fragment, 0), 13)
            )
            // The observer is registered before loadProfile(true), so the loaded profile reaches
            // the kind 0 callback.
            authViewModel.value.loadProfile(true)
            Unit
        }
    }
}
