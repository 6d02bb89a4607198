package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the playing audio's state; the audio player writes it and the brief cards observe it.
 */
class AudioStateHolder {
    @JvmField
    val state = MutableStateFlow(AudioDetailState())
}
