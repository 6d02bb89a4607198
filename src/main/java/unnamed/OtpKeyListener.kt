package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/** Delete on an empty OTP field clears the previous field and moves the focus there. */
class OtpKeyListener(private val field: EditText, private val previous: EditText?) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN && field.text.isEmpty() && previous != null) {
            previous.text = null
            previous.requestFocus()
            return true
        }
        return false
    }
}
