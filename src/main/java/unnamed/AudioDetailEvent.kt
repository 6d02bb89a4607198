package unnamed

/**
 * A one-off event of the episode screen, sent through PlaybackViewModel's eventChannel.
 */
interface AudioDetailEvent
