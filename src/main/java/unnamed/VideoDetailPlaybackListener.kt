/*
 * A player listener that keeps the controls showing once playback ends, by setting the controller
 * timeout to 0 and showing the controller; every other state sets a 3000 ms timeout.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.belneza.kompas.official.video.detail.VideoDetailActivity

class VideoDetailPlaybackListener(
    private val activity: VideoDetailActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            (activity.binding.playerView as PlayerView).setControllerShowTimeoutMs(0)
            val playerView = activity.binding.playerView as PlayerView
            playerView.showController()
        } else {
            (activity.binding.playerView as PlayerView).setControllerShowTimeoutMs(3000)
        }
    }
}
