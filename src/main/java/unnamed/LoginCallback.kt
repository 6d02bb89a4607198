package unnamed

import android.os.Bundle
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.belneza.kompas.official.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderIdentifiers

// The tag selects which of the login screen's callbacks this instance performs.
internal class LoginCallback(
    private val fragment: LoginFragment,
    private val tag: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val b = fragment
        when (tag) {
            0 -> {
                // consume() hands back its value at most once. Both true and null, meaning already
                // consumed, skip the link handling.
                val shouldIgnoreLinkHandling = (p1 as OneShotBoolean).consume()
                if (shouldIgnoreLinkHandling == false) {
                    b.runAction(LoginFragmentLambda(b, 3))
                    b.handleLinkClick(b.viewModel.token)
                    // This removes every resultEvent observer for this lifecycle, so the refresh
                    // result is handled only once.
                    b.sharedViewModel.value.resultEvent.removeObservers(b.viewLifecycleOwner)
                }
            }

            1 -> {
                // Null or blank shows the email step. Any other text switches the same input to
                // the password step.
                val showLogin = p1 as String?
                if (showLogin.isNullOrBlank()) {
                    b.binding.buttonLoginEmail.text = "Selanjutnya"
                    b.binding.inputLayout.endIconMode =
                        TextInputLayout.END_ICON_NONE
                    b.binding.inputLayout.editText?.inputType = 33
                    b.binding.inputLayoutHint.text = "Email"
                    b.binding.inputLayout.editText?.hint = "Masukan Email"
                } else {
                    b.binding.buttonLoginEmail.text = "Login"
                    b.binding.inputLayout.endIconMode =
                        TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    b.binding.inputLayout.editText?.inputType = 129
                    b.binding.inputLayoutHint.text = "Password"
                    b.binding.inputLayout.editText?.hint = "Masukan Password"
                }
            }

            2 -> {
                // Null means the event was already consumed, so nothing happens.
                val isSubscribe = (p1 as OneShotBoolean).consume() as Boolean?
                if (isSubscribe != null) {
                    if (isSubscribe) {
                        b.runAction(LoginFragmentLambda(b, 5))
                    } else {
                        if (b.viewModel.requireSubscription) {
                            // The stored login state is cleared before signing out or showing the
                            // error.
                            AppPreferences.isLoggedIn = false
                            AppPreferences.isSubscribed = false
                            AppPreferences.userAuthToken = ""
                            AppPreferences.user = null
                            if (b.viewModel.provider == "google") {
                                b.googleClient.signOut()
                                    .addOnCompleteListener(LoginCompleteListener(b, 0))
                            } else {
                                // When errorCode is 0, the server's own message is shown.
                                // Otherwise a generic error string is shown.
                                if (b.viewModel.error.errorCode == 0) Toast.makeText(
                                    b.context, b.viewModel.error.errorMessage, Toast.LENGTH_SHORT
                                ).show()
                                else Toast.makeText(
                                    b.context,
                                    b.resources.getString(R.string.kgmedia_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                                b.runAction(LoginFragmentLambda(b, 1))
                            }
                        } else {
                            // The observer is registered before refresh. Its tag-0 handler then
                            // removes itself after acting once.
                            b.sharedViewModel.value.resultEvent.observe(
                                b.viewLifecycleOwner,
                                ObserverAdapter(LoginCallback(b, 0), 9)
                            )
                            b.sharedViewModel.value.refresh(true)
                        }
                    }
                }
            }

            4 -> {
                // This is an unchecked cast, so a null or non-Boolean value throws
                // ClassCastException.
                val isLoginSuccess = p1 as Boolean
                val bundleEvent = Bundle()
                if (isLoginSuccess) bundleEvent.putString("event_label", "success")
                else bundleEvent.putString("event_label", "failed")
                bundleEvent.putString("event_action", "login")
                bundleEvent.putString("area", "login page")
                bundleEvent.putString("content_category", "Example Account")
                // With no stored user, toString() on the null id sends the text "null".
                bundleEvent.putString("KGID", AppPreferences.user?.userId.toString())
                bundleEvent.putString("JIXIEID", AppPreferences.jixieClientId.toString())
                bundleEvent.putString("Subscription", AppPreferences.isSubscribed.toString())
                Analytics.mFirebaseAnalytics.logEvent("Login", bundleEvent)
            }

            3 -> {
                // These steps run after a successful login and tie tracking and messaging to this
                // user's id.
                val user = p1 as UserProfile
                AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(false)
                b.appsFlyerLogEvent.trackLogin(b.viewModel.provider, user.userId)
                b.navViewModel.value.trackDevice()
                KompasFirebaseMessagingService().resetToken()

                val builder = InsiderIdentifiers()
                builder.addUserID(user.userId)
                Insider.Instance.getCurrentUser().login(builder)
            }

            else -> {
                // Any tag other than 0 to 4 lands here and expects a Boolean.
                val isSuccess = p1 as Boolean
                if (isSuccess) b.handleLinkClick(b.viewModel.token)
            }
        }
    }
}
