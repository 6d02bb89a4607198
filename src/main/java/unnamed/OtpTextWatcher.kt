package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * One OTP field's watcher: a typed digit moves the focus to the next field, and clearing the
 * field moves it back to the previous one. Null marks either end of the chain.
 */
class OtpTextWatcher(private val previous: EditText?, private val next: EditText?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 1) next?.requestFocus() else if (s.isNullOrEmpty()) previous?.requestFocus()
    }
}
