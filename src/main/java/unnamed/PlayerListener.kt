/*
 * Turns the media controller's callbacks into playerState updates on PlaybackViewModel, and starts
 * or stops the main-thread progress tick as playing changes.
 */
package unnamed

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import kotlinx.coroutines.flow.update

/**
 * Carries the controller's events into PlaybackViewModel's playerState: playing or not (and the
 * position updates while it plays), buffering, the duration once known, the end, the speed.
 */
class PlayerListener(private val viewModel: PlaybackViewModel) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.playerState.update { it.copy(isPlaying = isPlaying) }
        // Removing before posting keeps at most one progress tick queued, so repeated play events
        // don't start parallel loops; a pause just leaves it removed.
        viewModel.mainHandler.removeCallbacks(viewModel.progressRunnable)
        if (isPlaying) viewModel.mainHandler.post(viewModel.progressRunnable)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> viewModel.showLoading()
            Player.STATE_READY -> {
                // A duration of zero or less (not yet known) leaves the earlier value in place
                // rather than overwriting it.
                val duration = viewModel.controller?.duration ?: 0L
                if (duration > 0L) viewModel.playerState.update { it.copy(duration = duration) }
                viewModel.hideLoading()
            }
            Player.STATE_ENDED -> {
                viewModel.hideLoading()
                viewModel.playerState.update { it.copy(isPlaying = false, isCompleted = true) }
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        viewModel.playerState.update { it.copy(speed = playbackParameters.speed) }
    }
}
