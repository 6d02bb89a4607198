package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.belneza.kompas.official.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

/**
 * Receives the Google sign-in screen's result; [kind] 2 hands the account's ID token to the view
 * model. A cancelled or failed sign-in leaves the screen as it was.
 */
class LoginResultCallback(private val fragment: LoginFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            val account = task.getResult(ApiException::class.java) ?: return
            fragment.viewModel.loginWithGoogle(
                account.idToken,
                fragment.getString(com.belneza.kompas.official.R.string.default_web_client_id),
                null,
                null,
                null
            )
        } catch (e: ApiException) {
            e.printStackTrace()
        }
    }
}
