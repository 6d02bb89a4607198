package unnamed

// Runs the block on the connection; when `lazy` is set it runs inside a transaction
// (deferred when `lazy2` is set, immediate otherwise) and keeps the change tracker in sync.
fun <R> lazyStartAction(
    lazy: Boolean,
    lazy2: Boolean,
    any: Database,
    block: (Any?) -> R
): suspend (TransactionConnection) -> R = { connection ->
    if (!lazy) {
        block((connection as RawConnectionSource).rawConnection)
    } else {
        val type = if (lazy2) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        // Triggers are synced only before an outermost immediate transaction; nested or deferred
        // calls skip it.
        if (!lazy2 && !connection.isInTransaction()) {
            any.changeTracker.core.syncTriggers()
        }
        val result = connection.withTransaction(type) { block(this) }
        // The tracker is refreshed only after an outermost immediate transaction has ended.
        if (!lazy2 && !connection.isInTransaction()) {
            val tracker = any.changeTracker
            tracker.core.refresh(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        result
    }
}
