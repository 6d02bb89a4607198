package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a value for a fragment on first use. Kind 13: the view model provider of the fragment's
 * activity, for view models shared between its screens.
 */
class FragmentLambda(private val fragment: Fragment, private val kind: Int) : () -> ViewModelProvider {

    override fun invoke(): ViewModelProvider = ViewModelProvider(fragment.requireActivity())
}
