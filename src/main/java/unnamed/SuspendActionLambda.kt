/*
 * Sends state to the owner's errorConsumer, wrapped in StateHolder2 for kind 0 or 1, sent bare for
 * 2, otherwise wrapped in ResultHolder2. Nothing is sent without a consumer.
 */
package unnamed

class SuspendActionLambda(
    private val owner: ActionOwner,
    private val state: DelayWrapper,
    private val kind: Int,
) {
    suspend fun run() {
        val consumer = owner.errorConsumer ?: return
        when (kind) {
            0, 1 -> consumer.emit(StateHolder2(state))
            2    -> consumer.emit(state)
            else -> consumer.emit(ResultHolder2(state))
        }
    }
}
