/*
 * Handles the login screen's events for a LoginFragment, choosing the behaviour by tag. It covers
 * link handling after a result event, switching one input between email and password steps, and
 * acting on the subscription check. It also logs the login analytics event, registers the
 * signed-in user with tracking and messaging services, and opens the pending link on success as a
 * fallback. Tag 2 can attach a tag-0 instance to the shared view model's result event, and that
 * instance removes the observers once it acts.
 */
package unnamed

import android.os.Bundle
import android.text.InputType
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
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                // Only an explicit false goes on; a null or true from consume() leaves the screen
                // as it is.
                val shouldIgnoreLinkHandling = (value as OneShotBoolean).consume()
                if (shouldIgnoreLinkHandling == false) {
                    fragment.runAction(LoginFragmentLambda(fragment, 3))
                    fragment.handleLinkClick(fragment.viewModel.token)
                    // Removing the observers stops later result events from repeating the link
                    // handling that tag 2 registered.
                    fragment.sharedViewModel.value.resultEvent.removeObservers(fragment.viewLifecycleOwner)
                }
            }

            1 -> {
                val showLogin = value as String?
                if (showLogin.isNullOrBlank()) {
                    fragment.binding.buttonLoginEmail.text = "Selanjutnya"
                    fragment.binding.inputLayout.endIconMode =
                        TextInputLayout.END_ICON_NONE
                    fragment.binding.inputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    fragment.binding.inputLayoutHint.text = "Email"
                    fragment.binding.inputLayout.editText?.hint = "Masukan Email"
                } else {
                    fragment.binding.buttonLoginEmail.text = "Login"
                    fragment.binding.inputLayout.endIconMode =
                        TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    fragment.binding.inputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    fragment.binding.inputLayoutHint.text = "Password"
                    fragment.binding.inputLayout.editText?.hint = "Masukan Password"
                }
            }

            2 -> {
                val isSubscribe = (value as OneShotBoolean).consume() as Boolean?
                if (isSubscribe != null) {
                    if (isSubscribe) {
                        fragment.runAction(LoginFragmentLambda(fragment, 5))
                    } else {
                        if (fragment.viewModel.requireSubscription) {
                            // Stored login state is cleared before either sign-out path runs.
                            AppPreferences.isLoggedIn = false
                            AppPreferences.isSubscribed = false
                            AppPreferences.userAuthToken = ""
                            AppPreferences.user = null
                            if (fragment.viewModel.provider == "google") {
                                // Google sign-ins finish through LoginCompleteListener tag 0 once
                                // sign-out completes; other providers get a toast and action 1 at
                                // once.
                                fragment.googleClient.signOut()
                                    .addOnCompleteListener(LoginCompleteListener(fragment, 0))
                            } else {
                                if (fragment.viewModel.error.errorCode == 0) Toast.makeText(
                                    fragment.context, fragment.viewModel.error.errorMessage, Toast.LENGTH_SHORT
                                ).show()
                                else Toast.makeText(
                                    fragment.context,
                                    fragment.resources.getString(R.string.kgmedia_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                                fragment.runAction(LoginFragmentLambda(fragment, 1))
                            }
                        } else {
                            // The observer is attached before refresh(true), so the refreshed
                            // result event reaches the tag-0 callback.
                            fragment.sharedViewModel.value.resultEvent.observe(
                                fragment.viewLifecycleOwner,
                                ObserverAdapter(LoginCallback(fragment, 0), 9)
                            )
                            fragment.sharedViewModel.value.refresh(true)
                        }
                    }
                }
            }

            4 -> {
                val isLoginSuccess = value as Boolean
                val bundleEvent = Bundle()
                // The label records success or failure, and the remaining keys give the action,
                // area and category with the user's state.
                if (isLoginSuccess) bundleEvent.putString("event_label", "success")
                else bundleEvent.putString("event_label", "failed")
                bundleEvent.putString("event_action", "login")
                bundleEvent.putString("area", "login page")
                bundleEvent.putString("content_category", "Example Account")
                // With no user the safe call yields null, and toString() stores the text "null".
                bundleEvent.putString("KGID", AppPreferences.user?.userId.toString())
                bundleEvent.putString("JIXIEID", AppPreferences.jixieClientId.toString())
                bundleEvent.putString("Subscription", AppPreferences.isSubscribed.toString())
                Analytics.mFirebaseAnalytics.logEvent("Login", bundleEvent)
            }

            3 -> {
                val user = value as UserProfile
                // Advertising identifiers are re-enabled before the login is tracked with the
                // provider and user id.
                AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(false)
                fragment.appsFlyerLogEvent.trackLogin(fragment.viewModel.provider, user.userId)
                fragment.navViewModel.value.trackDevice()
                // A new messaging service instance is created only to reset the push token.
                KompasFirebaseMessagingService().resetToken()

                val builder = InsiderIdentifiers()
                builder.addUserID(user.userId)
                Insider.Instance.getCurrentUser().login(builder)
            }

            else -> {
                // Fallback for tags with no branch of their own: a true value opens the pending
                // link with the view model's token.
                val isSuccess = value as Boolean
                if (isSuccess) fragment.handleLinkClick(fragment.viewModel.token)
            }
        }
    }
}
