package unnamed

/**
 * A brief card's playback controls, in the order the card draws them: idle (the listen button),
 * loading (a spinner) and active (play/pause with the time left).
 */
enum class PlaybackState2 {
    IDLE,
    LOADING,
    ACTIVE
}
