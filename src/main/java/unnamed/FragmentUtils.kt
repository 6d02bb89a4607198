package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {
    /** Runs [action] on the fragment's view after the current pass; nothing without a view. */
    fun post(fragment: Fragment, action: Runnable) {
        fragment.view?.post(action)
    }
}
