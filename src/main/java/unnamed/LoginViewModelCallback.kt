package unnamed

/**
 * The login requests' listeners in LoginViewModel: [kind] 0 receives a signed-in user, any other
 * kind a failure (its code and the ApiCallFailureLogger describing it).
 */
class LoginViewModelCallback(private val viewModel: LoginViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, failure: Any?) {
        if (kind == 0) viewModel.finishLogin(null) else viewModel.finishLogin(failure as ApiCallFailureLogger)
    }
}
