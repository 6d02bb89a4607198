/*
 * Handles asynchronous results for ProfileViewModel, with type choosing how result is cast and
 * which LiveData fields are posted. Type 0 stores and reports the loaded profile, 2 performs
 * logout, and 1 or any other value logs a failure. A result of the wrong class for its type throws
 * ClassCastException.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.prebid.mobile.TargetingParams

class UserSessionHandler(
    val viewModel: ProfileViewModel,
    val type: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                result as Boolean

                if (result) {

                    viewModel.userProfile.apply {
                        // birthdate is read as epoch seconds held in a string, so "86400" becomes
                        // 86400000 ms, shown as "02 January 1970" with an English locale and a UTC
                        // default zone. A null, non-numeric or already formatted value throws here
                        // and is kept as it was, with null becoming empty.
                        this.birthdate = try {
                            val dateFormat =
                                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                            dateFormat.format(
                                Date(this.birthdate!!.toLong() * 1000)
                            )
                        } catch (e: Exception) {
                            this.birthdate.orEmpty()
                        }

                        // The reformatted profile is persisted together with the current time in
                        // seconds.
                        AppPreferences.user = this
                        AppPreferences.submissionTime =
                            System.currentTimeMillis() / 1000
                    }
                }

                // These are posted whether or not the call succeeded, so observers always get the
                // outcome and sharedStateResult returns to false.
                viewModel.userDetailResult.postValue(result)
                viewModel.sharedStateResult.postValue(false)
            }

            1 -> {
                (result as ApiCallFailureLogger).logFailure()
                viewModel.sharedStateResult.postValue(false)
            }

            2 -> {
                result as Boolean
                // The outcome is posted before any local data is cleared, and a false result
                // leaves all stored session data untouched.
                viewModel.logoutState.postValue(OneShotBoolean(result))
                if (result) {
                    // Reset everything stored for the signed-in user
                    AppPreferences.isLoggedIn = false
                    AppPreferences.isSubscribed = false
                    AppPreferences.isRenewal = false
                    AppPreferences.refreshDataAfterLogin = ""
                    CommonUtils.putStringPreference(AppPreferences.preferences, "userId", "")
                    CommonUtils.putStringPreference(AppPreferences.preferences, "userName", "")
                    CommonUtils.putStringPreference(AppPreferences.preferences, "userEmail", "")
                    val vendorEditor = AppPreferences.preferences.edit()
                    vendorEditor.putString("userVendor", "no login")
                    vendorEditor.apply()
                    AppPreferences.clearUserPpak()
                    AppPreferences.userAuthToken = ""
                    val birthDateEditor = AppPreferences.preferences.edit()
                    birthDateEditor.putString("userBirthDateV2", "")
                    birthDateEditor.apply()
                    AppPreferences.userBDfromLegacy = ""
                    AppPreferences.xkmpss = ""
                    AppPreferences.fjw = ""
                    AppPreferences.deviceId = ""
                    AppPreferences.setArticleReadCount()
                    AppPreferences.submissionTime = 360
                    AppPreferences.user = null
                    AppPreferences.pendingPaymentList = emptyList()

                    TargetingParams.clearUserData()

                    val onSuccess = { isSuccess: Any ->
                    }
                    val onFailure = { failure: Any -> (failure as ApiCallFailureLogger).logFailure() }
                    // The server logout is enqueued only after local state is cleared. A null
                    // sessionService sends no request, and a success needs no handling.
                    viewModel.sessionRepository.apiClient.sessionService?.logout()
                        ?.enqueue(SwitchCallback(1, onSuccess, onFailure))
                }
            }

            else -> {
                (result as ApiCallFailureLogger).logFailure()
                viewModel.logoutState.postValue(OneShotBoolean(false))
            }
        }
    }
}
