package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The signed-in user's state shared by the login and profile screens through the activity's
 * store. After a login the account is fetched again ([refresh]); [resultEvent] then tells the
 * login screen to go on (false) to the page it was opened for.
 */
class UserViewModel : ViewModel() {
    val resultEvent = MutableLiveData<OneShotBoolean>()

    /** Stores the account server's copy of the signed-in reader, then sends false on [resultEvent]. */
    fun refresh(force: Boolean) {
        val stored = AppPreferences.user ?: UserProfile()
        val handler: (Any?) -> Unit = { body ->
            (body as LoginResponse?)?.user?.takeIf { body?.status == true }?.let { AppPreferences.user = it.copy(loginVendor = stored.loginVendor) }
            resultEvent.value = OneShotBoolean(false)
        }
        LoginRepository().apiClient.userApi?.requestUserId("1", stored.userId.orEmpty(), AppPreferences.userAuthToken.orEmpty())
            ?.enqueue(ApiResultCallback(handler, 26))
    }
}
