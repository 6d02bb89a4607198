package unnamed

import android.view.View
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R

/**
 * A page of the short-video player. Each video page has its own player, made when the page is
 * bound and released by [ShortsAdapter.release]; it starts paused.
 */
class ShortViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var player: ExoPlayer? = null

    fun bind(item: VideoShortItem) {
        itemView.findViewById<TextView>(R.id.shortPageTitle)?.text = item.title
        val player = player ?: ExoPlayer.Builder(itemView.context).build().also { player = it }
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.setMediaItem(MediaItem.fromUri(item.videoUrl))
        player.prepare()
        itemView.findViewById<PlayerView>(R.id.shortPagePlayer)?.player = player
    }
}
