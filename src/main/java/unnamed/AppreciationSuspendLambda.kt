/*
 * Dispatches on classId. Case 0 waits two seconds and then navigates home. Case 1 collects the
 * view model's appreciationWallpaper flow into an AppreciationCollector. Any other value re-runs
 * case 1 each time the view lifecycle reaches RESUMED.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belneza.kompas.official.appreciation.AppreciationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AppreciationSuspendLambda(
    private val fragment: AppreciationFragment,
    private val classId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                // Leave the appreciation screen after a short pause.
                delay(2000L)
                // The fragment may have been detached during the delay, and navigating from a
                // detached fragment is skipped.
                if (fragment.isAdded) {
                    fragment.navigateTo("home", Bundle())
                }
            }
            1 -> fragment.viewModel.appreciationWallpaper.collect(AppreciationCollector(fragment, 0))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle cancels this collection when the view drops below RESUMED and
                // starts a fresh one on each resume.
                AppreciationSuspendLambda(fragment, 1).invoke(this)
            }
        }
    }
}
