package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Keeps a screen's content clear of the system bars: the navigation bar's height becomes the view's
 * bottom padding, and with padTop the status bar's height its top padding too.
 */
class InsetsListener(val fragment: Fragment, val padTop: Boolean) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, if (padTop) bars.top else view.paddingTop, view.paddingRight, bars.bottom)
        return insets
    }
}
