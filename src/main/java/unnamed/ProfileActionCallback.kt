/*
 * Handles three kinds of callbacks for a ProfileFragment. Kind 0 shows or hides the session store
 * from a Boolean. Kind 1 reacts to a one-shot logout result by navigating back on success and
 * logging a Logout analytics event either way. Any other kind refreshes the view model when given
 * true.
 */
package unnamed

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.belneza.kompas.official.profile.userprofile.ProfileFragment
import com.google.android.gms.auth.api.signin.GoogleSignInClient

public class ProfileActionCallback(public val fragment: ProfileFragment, public val kind: Int) : Function1<Any?, Unit> {
    @Override
    public override fun invoke(arg: Any?) {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                if (arg as Boolean) {
                    fragment.sessionStore.show()
                } else {
                    fragment.sessionStore.hide()
                }
            }
            1 -> {
                val event = arg as OneShotBoolean
                val bundle = Bundle()
                // A null result skips both the navigation and the analytics event.
                val success = event.consume() as Boolean?
                if (success != null) {
                    if (success) {
                        // Advertising identifiers are disabled in AppsFlyer only after a
                        // successful logout.
                        AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(true)
                        val account = AppPreferences.user
                        // For google logins, navigation waits until the Google sign-out completes;
                        // any other vendor, or no user at all, navigates back at once.
                        if (account?.loginVendor == "google") {
                            // The double-bang throws if the fragment has no sign-in client at this
                            // point.
                            val client: GoogleSignInClient = fragment.googleSignInClient!!
                            client.signOut().addOnCompleteListener { fragment.handleNavigation("back") }
                        } else {
                            fragment.handleNavigation("back")
                        }
                        bundle.putString("event_label", "success")
                    } else {
                        bundle.putString("event_label", "failed")
                    }
                    bundle.putString("event_action", "logout")
                    bundle.putString("area", "profile")
                    bundle.putString("content_category", "Acme Account ID")
                    val user = AppPreferences.user
                    // When there is no user, the string "null" is sent as the ID.
                    bundle.putString("KGID", (user?.userId).toString())
                    bundle.putString("JIXIEID", AppPreferences.jixieClientId.toString())
                    bundle.putString("Subscription", AppPreferences.isSubscribed.toString())
                    Analytics.mFirebaseAnalytics.logEvent("Logout", bundle)
                }
            }
            else -> {
                if (arg as Boolean) {
                    fragment.viewModel.refresh()
                }
            }
        }
    }

}
