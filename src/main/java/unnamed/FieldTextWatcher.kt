package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belneza.kompas.official.login.LoginFragment

/**
 * Watches the login screen's input; [kind] 1 clears the field's error as soon as the reader edits
 * the text.
 */
class FieldTextWatcher(private val fragment: LoginFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.inputLayout.error = null
    }
}
