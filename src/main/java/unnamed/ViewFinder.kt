package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a child view up by id under [rootView], as the generated view bindings do; null when the
 * layout has no view with that id.
 */
object ViewFinder {
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
