package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * State of the profile screens, one instance per activity. The edit screen observes
 * sharedStateResult (true while a profile save runs) and userDetailResult (the outcome of the last
 * save: true when the server took it); the profile screen shows uiState (the user) and observes
 * logoutState (the outcome of a logout).
 */
class ProfileViewModel : ViewModel() {

    /** The stored user; the save writes the form into it. */
    var userProfile: UserProfile = AppPreferences.user ?: UserProfile()

    val userDetailResult = MutableLiveData<Boolean>()

    val sharedStateResult = MutableLiveData<Boolean>()

    val logoutState = MutableLiveData<OneShotBoolean>()

    /** The user to show; a new collector gets the last one. */
    val uiState = MutableSharedFlow<UserProfile>(replay = 1)

    val sessionRepository = LoginRepository()

    /**
     * Shows the stored user when it was saved less than 360 seconds ago, else the account server's
     * copy of it (the stored one when that can't be had), which is then stored.
     */
    fun loadProfile() {
        val stored = AppPreferences.user ?: UserProfile()
        if (System.currentTimeMillis() / 1000 - AppPreferences.submissionTime < 360) {
            userProfile = stored
            uiState.tryEmit(stored)
            return
        }
        val handler: (Any?) -> Unit = { body ->
            val user = (body as LoginResponse?)?.user?.takeIf { body?.status == true }?.copy(loginVendor = stored.loginVendor)
            if (user != null) AppPreferences.user = user
            userProfile = user ?: stored
            uiState.tryEmit(userProfile)
        }
        sessionRepository.apiClient.userApi?.requestUserId("1", stored.userId.orEmpty(), AppPreferences.userAuthToken.orEmpty())
            ?.enqueue(ApiResultCallback(handler, 26))
    }

    fun refresh() = loadProfile()
}
