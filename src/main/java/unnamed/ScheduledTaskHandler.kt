package unnamed

import kotlinx.coroutines.launch

class ScheduledTaskHandler : ModifierNode(), PlayerEventListener {
    lateinit var establishedOwner: ErrorConsumer

    var activeToken: PointerItem? = null

    /**
     * Emits a new token when none is pending; it is kept only after the emission has completed.
     */
    suspend fun emitPending() {
        if (activeToken == null) {
            val element = PointerItem()
            establishedOwner.emit(element)
            // Assigned only after emit returns, so a cancelled emission leaves no token to end
            // later.
            activeToken = element
        }
    }

    /**
     * Emits the end of the pending token and forgets it afterwards.
     */
    suspend fun clearPending() {
        activeToken?.let { token ->
            establishedOwner.emit(Action2(token))
            activeToken = null
        }
    }

    override fun onCleanup() {
        removeScheduledTask()
    }

    /** Ends the pending token without suspending. */
    fun removeScheduledTask() {
        activeToken?.let { token ->
            establishedOwner.tryEmit(Action2(token))
            activeToken = null
        }
    }

    override fun stop() {
        removeScheduledTask()
    }

    override fun onSelect(ev: PointerEvent, pass: EventPass, bounds: Long) {
        // Only the Main pass reacts; other event types are ignored.
        if (pass == EventPass.Main) {
            when (ev.type) {
                4 -> {
                    coroutineScope.launch {
                        emitPending()
                    }
                }
                5 -> {
                    coroutineScope.launch {
                        clearPending()
                    }
                }
            }
        }
    }
}
