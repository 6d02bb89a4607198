package unnamed

import android.view.View
import com.belneza.kompas.official.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout

/**
 * The login screen's buttons. [kind] 0 is the email button: its first press takes the typed email
 * and turns the same field into the password field, the next press signs in with both. Kind 1
 * starts Google sign-in, whose result reaches LoginResultCallback.
 */
class LoginClickListener(private val fragment: LoginFragment, private val kind: Int) : View.OnClickListener {
    private var email: String? = null

    override fun onClick(v: View?) {
        val b = fragment
        when (kind) {
            0 -> {
                val text = b.binding.inputLayout.editText?.text?.toString()
                if (text.isNullOrBlank()) return
                if (email == null) {
                    email = text
                    b.binding.inputLayoutHint.text = "Password"
                    b.binding.inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    b.binding.inputLayout.editText?.inputType = 129
                    b.binding.inputLayout.editText?.setText("")
                    b.binding.buttonLoginEmail.text = "Login"
                } else {
                    b.viewModel.loginWithPassword(email, text)
                }
            }

            else -> b.resultLauncher.launch(b.googleClient.signInIntent)
        }
    }
}
