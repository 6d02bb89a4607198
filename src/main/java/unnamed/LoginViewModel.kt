/*
 * Runs sign-in: loginWithPassword and loginWithGoogle refuse to start while stateLiveData holds
 * true, then set that state, claim the repository's loading flag and enqueue a network call whose
 * callbacks are LoginViewModelCallback instances given this model. finishLogin closes the attempt
 * by posting false to stateLiveData and the outcome to the result, message and event streams.
 * fetchUserId separately enqueues a user-id request.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel(private val repository: LoginRepository) : ViewModel() {


    /**
     * The token parameters of both login methods shadow this property, so neither sets it;
     * provider is rewritten at each login start.
     */
    var token = ""
    var provider = ""
    private var requestCode = -1
    private var isRetrying: Boolean = false
    /** Whether only a subscriber may stay signed in; no screen of this version asks for it. */
    var requireSubscription = false

    val stateLiveData = MutableLiveData<OneShotBoolean>()
    private val resultLiveData = MutableLiveData<OneShotBoolean>()
    val resultSource: MutableLiveData<OneShotBoolean> = resultLiveData
    private val eventLiveData = MutableLiveData<OneShotBoolean>()
    val eventSource: MutableLiveData<OneShotBoolean> = eventLiveData
    val messageLiveData = MutableLiveData<OneShotBoolean>()

    /**
     * Set only by a failed finishLogin; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var error : ApiCallFailureLogger

    fun fetchUserId(){

        val handler = ResponseHandler(6)
        // With no stored user, userId is null and the request carries the string "null", since
        // null.toString() yields it.
        val userId = AppPreferences.user?.userId
        repository.apiClient.userApi?.requestUserId(
            "1",
            userId.toString(),
            "").let { call ->
            call?.enqueue(ApiResultCallback(handler, 26))
        }
    }

    fun loginWithPassword(token: String?, password: String?) {
        // A null state counts as idle, so the first call goes ahead; state stays true from here
        // until finishLogin posts false.
        val didProcess = stateLiveData.value?.value ?: false
        if (!didProcess) {
            if (isRetrying) isRetrying = false
            stateLiveData.value = OneShotBoolean(true)
            provider = "dailynewsid"

            val loginProviderCallback = LoginViewModelCallback(this, 0)
            val accountCallback = LoginViewModelCallback(this, 1)

            // The flag is set before the call so another user of the repository skips sending
            // while this one runs; if it is already set, nothing is enqueued.
            if (!repository.isLoading) {
                repository.isLoading = true
                repository.apiClient.loginApi?.login(
                    token,
                    with(AppUtils) { password.orEmpty().md5() },
                    "dailynews_apps",
                    "0",
                    ""
                )?.enqueue(
                    ApiResultCallback(
                        accountCallback,
                        repository,
                        loginProviderCallback,
                        0
                    )
                )
            }
        }
    }

    fun loginWithGoogle(
        token: String?,
        clientId: String,
        registerCode: String?,
        password: String?,
        opCode: String?
    ) {
        val didProcess = stateLiveData.value?.value ?: false
        if (!didProcess) {
            if (isRetrying) isRetrying = false
            stateLiveData.value = OneShotBoolean(true)
            provider = "google"

            val accountCallback = LoginViewModelCallback(this, 2)
            val loginProviderCallback = LoginViewModelCallback(this, 0)

            if (!repository.isLoading) {
                repository.isLoading = true
                // Unlike loginWithPassword, the provider callback comes first here and opCode is
                // passed through; the account callback uses kind 2.
                repository.apiClient.socialLoginApi?.socialLogin(
                    "google", token, clientId, "a29tcGFz", "mobile_apps"
                )?.enqueue(
                    ApiResultCallback(
                        loginProviderCallback,
                        repository,
                        opCode,
                        accountCallback,
                        13
                    )
                )
            }
        }
    }

    /**
     * Ends a login: the loading state goes, a success returns to the page named by token and a
     * failure is shown and kept in error; both outcomes go to analytics.
     */
    fun finishLogin(failure: ApiCallFailureLogger?) {
        stateLiveData.value = OneShotBoolean(false)
        if (failure == null) {
            resultLiveData.value = OneShotBoolean(true)
        } else {
            // error is set before messageLiveData so an observer reacting to the message can
            // already read it.
            error = failure
            messageLiveData.value = OneShotBoolean(true)
        }
        eventLiveData.value = OneShotBoolean(failure == null)
    }
}
