package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner whose store keeps a screen's view model ([ViewModelFactory]): [owner] the screen itself,
 * [invoke] kind 4 its activity (the profile page), any other kind its parent fragment (the register
 * steps share the register host's).
 */
class ViewModelOwnerProvider(@JvmField val owner: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        4 -> owner.requireActivity()
        else -> owner.requireParentFragment()
    }
}
