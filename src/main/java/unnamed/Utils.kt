package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import java.util.Currency

/**
 * Screen helpers the comment sheet and its rows hold an instance of.
 */
class Utils {

    /** dp in pixels for context's screen, cut to a whole number: 1.5 dp at density 2.625 is 3. */
    fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * A price in rupiah with dots between thousands, e.g. "Rp15.000". A zero price reads "Rp0" for
     * an event ticket and "Gratis!" for an empty tag.
     */
    fun formatPrice(price: Int, tag: String): String {
        val symbols: NumberFormat = NumberFormat.getCurrencyInstance()
        symbols.currency = Currency.getInstance("IDR")
        symbols.maximumFractionDigits = 0
        return if (price == 0 && tag == "event_ticket") {
            "Rp0"
        } else if (price == 0 && tag == "") {
            "Gratis!"
        } else {
            symbols.format(price).replace(",", ".")
        }
    }

    /**
     * Shows the text of message at the bottom of activity's content for length (a Snackbar
     * length); action, when given, labels a button that closes it.
     */
    fun showMessage(activity: AppCompatActivity, message: Int, action: Int?, length: Int) {
        val view = activity.findViewById<View>(android.R.id.content)!!
        val snackbar = Snackbar.make(view, view.resources.getText(message), length)
        if (action != null) {
            snackbar.setAction(action) { snackbar.dismiss() }
        }
        snackbar.show()
    }

    /** Hides the keyboard of activity's focused view; activity must not be null. */
    fun hideKeyboard(activity: FragmentActivity?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
