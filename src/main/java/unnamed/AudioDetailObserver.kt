/*
 * Mode 0 collects the fragment view model's uiState into an AudioDetailStateCollector; any other
 * mode passes fe1.O the view lifecycle owner, STARTED and a block that runs mode 0.
 */
package unnamed

import com.belneza.kompas.official.audio.detail.AudioDetailFragment

class AudioDetailObserver(
    private val mode: Int,
    private val fragment: AudioDetailFragment
) {
    suspend fun run(scope: y71) {
        when (mode) {
            0 -> fragment.viewModel.uiState.a(AudioDetailStateCollector(fragment))
            else -> fe1.O(fragment.getViewLifecycleOwner(), b04.STARTED) { AudioDetailObserver(0, fragment).run(this) }
        }
    }
}
