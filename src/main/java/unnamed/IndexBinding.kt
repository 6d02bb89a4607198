package unnamed

import android.view.View

/**
 * A screen's views as its fragment looked them up: the root and two children. kind names the
 * screen (5: the appreciation status, with its article and comment buttons; 6: the rate dialog, with
 * its later and rate buttons).
 */
class IndexBinding(
    val root: View,
    val firstView: View,
    val secondView: View,
    val kind: Int
)
