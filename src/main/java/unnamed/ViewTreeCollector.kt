package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Returns a block that hands over [view] first and, when it is a [ViewGroup], then the views collected below it.
 */
fun collectViewTree(view: View): suspend ViewTreeScope.() -> Unit = {
    collect(view)
    if (view is ViewGroup) {
        // A view that is not a ViewGroup hands over only itself.
        collectAll(ViewTreeCollector(ChildViewCollectorFlow(view)))
    }
}
