package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a view up by id below a binding's root, as the generated bindings do.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /** The same lookup, typed as the caller expects the view. */
    fun <T : View> findView(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)
}
