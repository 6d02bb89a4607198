package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.belneza.kompas.official.R
import com.belneza.kompas.official.audio.index.AudioIndexFragment

/** One row of the podcast index. */
sealed interface AudioIndexEntry

/** A playlist's card: its art, icon and title; its button opens the playlist. */
data class AudioTrackEntry(
    val id: String,
    val name: String,
    val title: String,
    val albumArt: String,
    val playlistIcon: String,
) : AudioIndexEntry

/**
 * Draws [entry] with the index's own card; the last card gets room below it.
 */
@Composable
fun AudioIndexFragment.AudioIndexRow(entry: AudioIndexEntry, isLast: Boolean) {
    when (entry) {
        is AudioTrackEntry -> AudioItem(
            onClick = {
                try {
                    NavigationHelper.findNavController(this).navigate(
                        R.id.audioPlaylistDetailFragment,
                        bundleOf("playlist_id" to entry.id),
                        NavOptionsFactory.create(3)
                    )
                } catch (e: Exception) {
                    AppLogger.logError("AudioIndexRow", e)
                }
            },
            id = entry.id,
            name = entry.name,
            title = entry.title,
            albumArt = entry.albumArt,
            playlistIcon = entry.playlistIcon
        )
    }
    if (isLast) Spacer(modifier = Modifier.height(24.dp))
}
