/*
 * Commits a nested transaction into its parent Job by merging its modified set into the parent's,
 * clearing its ids from the parent's invalid set and handing over its pinning handles and previous
 * ids. The constructor registers with the parent through childOpened. Whichever of close or commit
 * runs first calls childClosed, and the completed flag limits that call to once. Merge results are
 * computed before Snapshots.lock is taken and are applied inside it.
 */
package unnamed

/**
 * A transaction nested in a [parent] transaction; committing it merges its changes into the parent.
 */
class ChildTransaction(
    snapshotId: Long,
    invalid: LongBitSet,
    readObserver: Function1<kotlin.Any, kotlin.Unit>?,
    writeObserver: Function1<kotlin.Any, kotlin.Unit>?,
    parent: Job
) : Job(
    snapshotId, invalid, readObserver, writeObserver
) {

    /**
     * Set by whichever of close or commit first releases the parent, so childClosed runs at most
     * once for each child.
     */
    private var completed = false

    /**
     * The parent transaction.
     */
    val parent: Job = parent

    init {
        parent.childOpened()
    }

    /**
     * Disposes this transaction and releases its hold on the parent only once.
     */
    override fun close() {
        if (!disposed) {
            super.close()

            if (!completed) {
                completed = true
                parent.childClosed()
            }
        }
    }

    override fun commit(): Task2 {
        // A parent that has already been applied or disposed cannot take the changes, so no merge
        // happens and that task is returned instead.
        if (parent.applied || parent.disposed) {
            return SneakyThrowTask(this)
        }

        val modified = modified
        val snapshotId = snapshotId
        // Computed outside the lock so the lock is held only while changes are applied; null when
        // nothing was modified.
        val modifiedLocal =
            if (modified != null) Snapshots.precomputeMerges(parent.snapshotId, this, parent.invalid) else null
        synchronized(Snapshots.lock) {
            Snapshots.checkOpen(this)

            // With nothing modified there is nothing to merge, and only the pin is released.
            if (modified == null || modified.size == 0) {
                releasePinning()
            } else {
                val result = applyChangesLocked(
                    parent.snapshotId,
                    modified,
                    modifiedLocal,
                    parent.invalid
                )
                // Any result other than Task ends the commit here, and the hand-over steps below
                // are skipped.
                if (result != Task)
                    return result

                // If the parent already has a modified set, this child's entries are added to it;
                // otherwise the parent adopts this set and this child drops its reference, so the
                // set has a single owner.
                val transientCommit = parent.modified
                if (transientCommit != null) {
                    transientCommit.addAll(modified)
                } else {
                    parent.modified = modified
                    this.modified = null
                }
            }

            // The parent advances only when its snapshot id is older than this child's.
            if (parent.snapshotId < snapshotId) {
                parent.advance()
            }

            parent.invalid = parent.invalid.clear(snapshotId).andNot(previousIds)

            this.parent.recordPrevious(snapshotId)

            // Hand this transaction's pinning handle over to the parent
            val handle = pinningHandle
            // Reset to -1 so the handle is no longer this child's; a negative handle means none is
            // held. For example, a parent holding pins [4, 7] and a child handle of 9 gives the
            // parent [4, 7, 9].
            pinningHandle = -1
            if (handle >= 0) {
                val parentPinned = parent.previousPinnedSnapshots
                val extended = parentPinned.copyOf(parentPinned.size + 1)
                extended[parentPinned.size] = handle
                parent.previousPinnedSnapshots = extended
            }

            synchronized(Snapshots.lock) {
                parent.previousIds = parent.previousIds.or(previousIds)
            }

            // This child's inherited pinned snapshots are appended after the parent's own, or they
            // replace an empty parent array.
            val pinned = previousPinnedSnapshots
            if (pinned.isNotEmpty()) {
                val parentPinned = parent.previousPinnedSnapshots
                parent.previousPinnedSnapshots = if (parentPinned.isNotEmpty()) {
                    parentPinned + pinned
                } else {
                    pinned
                }
            }
        }

        // Marked applied only after the lock is released; the parent is released here unless close
        // already did it.
        applied = true
        if (!completed) {
            completed = true
            parent.childClosed()
        }

        return Task
    }

}
