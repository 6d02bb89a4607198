package unnamed

/**
 * What the episode screen shows of the episode playing: its fields, where playback is (times in
 * milliseconds) and the player's flags.
 */
data class Playback(
    val id: String,
    val title: String,
    val description: String,
    val date: String,
    val playlistRefId: String,
    val playlistTitle: String,
    val logoLight: String,
    val artUrl: String,
    val duration: Long,
    val position: Long,
    val speed: Float,
    val isPlaying: Boolean,
    val isPlaylist: Boolean,
    val isLoading: Boolean,
    val isWpai: Boolean,
    val isCompleted: Boolean
)
