/*
 * Suspend block for ProfileFragment. Case 0 collects the view model's uiState into a
 * UiStateCollector; any other index restarts that collection whenever the view lifecycle reaches
 * STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belneza.kompas.official.profile.userprofile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

class ProfileFragmentCoroutine(private val caseIndex: Int, private val fragment: ProfileFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                fragment.viewModel.uiState.collect(UiStateCollector(fragment, 8))
            }

            else -> {
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // Collection is cancelled whenever the view drops below STARTED.
                viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    ProfileFragmentCoroutine(0, fragment)
                )
            }
        }
    }
}
