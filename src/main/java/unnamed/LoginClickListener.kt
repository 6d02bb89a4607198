package unnamed

import android.text.InputType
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
        when (kind) {
            0 -> {
                val text = fragment.binding.inputLayout.editText?.text?.toString()
                if (text.isNullOrBlank()) return
                if (email == null) {
                    email = text
                    fragment.binding.inputLayoutHint.text = "Password"
                    fragment.binding.inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    fragment.binding.inputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    fragment.binding.inputLayout.editText?.setText("")
                    fragment.binding.buttonLoginEmail.text = "Login"
                } else {
                    fragment.viewModel.loginWithPassword(email, text)
                }
            }

            else -> fragment.resultLauncher.launch(fragment.googleClient.signInIntent)
        }
    }
}
