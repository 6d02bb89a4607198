package unnamed

import org.prebid.mobile.TargetingParams

/** Runs after a successful sign-in: sets ad targeting keywords, records the
 *  sign-in for analytics and publishes the user to the view model. */
class SignInCallback(
    private val user: UserProfile,
    private val vm: LoginViewModel,
    private val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(token: String) {
        // Keywords carry hashes of the email and phone, never the raw values. Blank values are
        // skipped.
        if (!user.getEmail().isNullOrBlank()) TargetingParams.a("esha_${HashUtils.hash(user.getEmail())}")
        // This is the same email hash under a second prefix.
        if (!user.getEmail().isNullOrBlank()) TargetingParams.a("did_${HashUtils.hash(user.getEmail())}")
        if (!user.getPhoneNumber().isNullOrBlank()) TargetingParams.a("psha_${HashUtils.hash(user.getPhoneNumber()!!)}")

        val mp = ViewFinder.instance
        val mixpanelAPI = mp.profile
        mp.logEvent("sign in")
        mp.identifyUser(user.getUserId(), true)
        mixpanelAPI.setProperty("name", "${user.getFirstName()} ${user.getLastName()}")
        mixpanelAPI.setProperty("email", user.getEmail())

        vm.currentUser.update(user)
        vm.loadingEvent.update(OneShotBoolean(false))
        vm.signedIn.update(true)

        // Only kinds other than 0 finish the sign-in flow.
        if (kind != 0) vm.onSignInFinished()
    }
}
