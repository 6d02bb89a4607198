package unnamed

/**
 * The login requests' listeners in LoginViewModel: [kind] 0 receives a signed-in user, any other
 * kind a failure (its code and the ApiCallFailureLogger describing it).
 */
class LoginViewModelCallback(private val viewModel: LoginViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 0) viewModel.finishLogin(null) else viewModel.finishLogin(p2 as ApiCallFailureLogger)
    }
}
