package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation controller of the graph hosting a fragment.
 */
object NavigationHelper {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
