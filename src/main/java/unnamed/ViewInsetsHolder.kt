package unnamed

import android.view.View
import java.util.WeakHashMap

/**
 * The window insets state shared by everything drawn in one view.
 */
class ViewInsetsHolder(view: View) {
    companion object {
        /** One holder per view; a view that is gone drops its holder. */
        val holders = WeakHashMap<View, ViewInsetsHolder>()
    }
}
