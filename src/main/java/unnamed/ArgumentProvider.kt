package unnamed

import androidx.fragment.app.Fragment

/**
 * Reads one of the interests page's navigation arguments: kind 2 the page it was opened from
 * ("fromPage", null during onboarding), any other kind "hideNavbar".
 */
class ArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> fragment.arguments?.getString("fromPage")
        else -> fragment.arguments?.getBoolean("hideNavbar", true)
    }
}
