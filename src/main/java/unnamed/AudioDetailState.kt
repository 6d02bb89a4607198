package unnamed

/**
 * The audio the app is playing, as the brief cards read it: which episode (audioId), and where
 * its playback stands.
 */
data class AudioDetailState(
    @JvmField val audioId: String = "",
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isCompleted: Boolean = false,
    @JvmField val position: Long = 0L,
    @JvmField val duration: Long = 0L
)
