package unnamed

/**
 * Reloads a screen's content through its reload action while its state source does not hold
 * ConnectedState (UiStateCollector's kind 2 asks on each emission it receives).
 */
class RetryHandler(val stateSource: StateSource, private val load: (Boolean) -> Unit) {
    /** Where the current state is read. */
    fun interface StateSource {
        fun currentState(): Any?
    }

    companion object {
        @JvmStatic
        fun reload(handler: RetryHandler, force: Boolean) = handler.load(force)
    }
}
