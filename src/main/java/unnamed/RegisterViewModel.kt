package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A register step's requests on the account server (RestClient.kompasIdApi). Each step's screen
 * holds its own; what a step returns is copied into SharedRegisterViewModel, which the steps share.
 * Each outcome reaches the screen once, as a OneShotBoolean.
 */
class RegisterViewModel(val repository: LoginRepository) : ViewModel() {

    /** The last reply's data (step one: fullname, gender, birthDate, phoneNumber, shortUrl). */
    val fields = HashMap<String, Any?>()
    /** True when the server refused with its own message, shown instead of the generic error. */
    var succeeded = false
    var message = ""
    var activationCode = ""

    val responseMessage = MutableLiveData<OneShotBoolean>()
    val redeemable = MutableLiveData<OneShotBoolean>()
    val eventRegistered = MutableLiveData<OneShotBoolean>()
    val stepFourUiState = MutableLiveData<StepFourUiState>()

    /** Clears the loading flag, keeps the reply's data and posts the outcome to [target]. */
    fun callback(target: MutableLiveData<OneShotBoolean>): Callback<RegisterResponse> = callback { target.value = OneShotBoolean(it) }

    private fun callback(onResult: (Boolean) -> Unit): Callback<RegisterResponse> = object : Callback<RegisterResponse> {
        override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
            repository.isLoading = false
            val body = response.body()
            body?.data?.let { fields.putAll(it) }
            succeeded = body != null && !body.status
            message = body?.message ?: ""
            onResult(body?.status == true)
        }

        override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
            repository.isLoading = false
            succeeded = false
            onResult(false)
        }
    }

    fun preRegister(email: String, mediaId: String, shortUrl: String, newsletterSubs: Boolean) {
        repository.apiClient.kompasIdApi?.preRegister(email, mediaId, shortUrl, newsletterSubs)?.enqueue(callback(redeemable))
    }

    fun register(shortUrl: String, password: String, passwordConfirmation: String) {
        repository.apiClient.kompasIdApi?.registerPassword(shortUrl, password, passwordConfirmation)
            ?.enqueue(callback(eventRegistered))
    }

    /** Checks the OTP sent for [activationCode]; a refused code carries the server's message. */
    fun verifyOtp(otp: String) {
        stepFourUiState.value = StepFourUiState(isLoading = true)
        repository.apiClient.kompasIdApi?.verifyOtp(otp, activationCode)?.enqueue(callback {
            stepFourUiState.value = if (it) StepFourUiState(isSuccess = true)
            else StepFourUiState(isFailure = true, errorMessage = if (succeeded) message else "")
        })
    }
}

/** Step four's state: a request running, the OTP accepted, or refused with its message. */
data class StepFourUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isFailure: Boolean = false,
    val errorMessage: String = ""
)
