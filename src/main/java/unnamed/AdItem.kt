package unnamed

import android.view.View

/**
 * An ad page placed between the short videos; view is the shared ad container.
 */
data class AdItem(val view: View)
