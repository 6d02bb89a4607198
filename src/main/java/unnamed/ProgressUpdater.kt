package unnamed

import kotlinx.coroutines.flow.update

/**
 * Kind 4: PlaybackViewModel's progress tick. It copies the controller's position into playerState
 * and runs again a second later while the controller plays.
 */
class ProgressUpdater(private val viewModel: PlaybackViewModel, private val kind: Int) : Runnable {

    override fun run() {
        val controller = viewModel.controller ?: return
        viewModel.playerState.update { it.copy(position = controller.currentPosition) }
        if (controller.isPlaying) viewModel.mainHandler.postDelayed(this, 1000L)
    }
}
