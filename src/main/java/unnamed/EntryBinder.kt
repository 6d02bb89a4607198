/*
 * Keeps a list of registered entries and compares a base snapshot against the frame source's
 * current snapshot. For text, toggle state and dimension, a property that appears reports
 * visibility true, one that disappears reports false, and a changed value reports the new value.
 * Text and toggle values are reported only when MODE matches their kind. Check state only adds or
 * removes the id in the entry's trackedIds. createSnapshot wraps the row provider and frame source
 * around a fresh Snapshot.
 */
package unnamed

public class EntryBinder internal constructor(
  private val frameSource: FrameSource,
  private val rowProvider: RowProvider,
  sourceMetrics: MetricsSource
) {
  private val entries: EntryList<IdentityHolder> = EntryList(2)

  private val sourceMetrics: BaseMetricsSource = sourceMetrics

  public fun createSnapshot(): BoundEntries = BoundEntries(rowProvider, false, frameSource,
      Snapshot())

  // Reports to every registered entry what changed between the previous and the current snapshot.
  internal fun applyDifferences(stateStore: FrameSource, baseSnapshot: Snapshot?) {
    val size: Int = entries.size
    // The backing array can be longer than size, so the loop stops at size rather than at the
    // array's end.
    val entryArray: Array<Any?> = entries.content

    for (i: Int in 0 until size) {
      val entry: IdentityHolder = entryArray[i] as IdentityHolder
      (entry as InsetsOwner).let {
        val transitionListener = it.transitionListener
        val target = it.target
        // The snapshot and id come from stateStore rather than the entry, so every entry in one
        // pass is compared against the same current values.
        val stateSnapshot: Snapshot? = stateStore.snapshot()
        val entryId: Int = stateStore.id

        val baseText: String? = (baseSnapshot?.props?.get(SnapshotKeys.TEXT) as TextValue?)?.text
        val newText: String? = (stateSnapshot?.props?.get(SnapshotKeys.TEXT) as TextValue?)?.text

        // This is reference inequality, so equal but distinct String instances still take this
        // branch, while two nulls report nothing.
        if (baseText !== newText) {
          if (baseText == null) {
            transitionListener.notifyVisibilityChanged(target, entryId, true)
          } else if (newText == null) {
            transitionListener.notifyVisibilityChanged(target, entryId, false)
          } else if (valueOrNull(stateSnapshot, SnapshotKeys.MODE) == EntryModes.TEXT) {
            transitionListener.notifyValueChanged(target, entryId, EntryValues.ofText(newText))
          }
        }

        val baseEnabled: EnabledState? = baseSnapshot?.props?.get(SnapshotKeys.TOGGLE_STATE) as EnabledState?
        val newEnabled: EnabledState? = stateSnapshot?.props?.get(SnapshotKeys.TOGGLE_STATE) as EnabledState?

        if (baseEnabled != newEnabled) {
          if (baseEnabled == null) {
            transitionListener.notifyVisibilityChanged(target, entryId, true)
          } else if (newEnabled == null) {
            transitionListener.notifyVisibilityChanged(target, entryId, false)
          } else if (valueOrNull(stateSnapshot, SnapshotKeys.MODE) == EntryModes.TOGGLE) {
            // Ordinal 0 means enabled and 1 means disabled; for example, ordinal 2 gives null and
            // nothing is sent.
            val isEnabled: Boolean? = when (newEnabled.ordinal) {
              0 -> true
              1 -> false
              else -> null
            }
            if (isEnabled != null) {
              transitionListener.notifyValueChanged(target, entryId, EntryValues.ofToggle(isEnabled))
            }
          }
        }

        val baseWidth: Dimension? = baseSnapshot?.props?.get(SnapshotKeys.DIMENSION) as Dimension?
        val newWidth: Dimension? = stateSnapshot?.props?.get(SnapshotKeys.DIMENSION) as Dimension?

        if (baseWidth != newWidth) {
          if (baseWidth == null) {
            transitionListener.notifyVisibilityChanged(target, entryId, true)
          } else if (newWidth == null) {
            transitionListener.notifyVisibilityChanged(target, entryId, false)
          } else {
            // The cast requires every non-null dimension here to be a DimensionValue.
            transitionListener.notifyValueChanged(target, entryId, (newWidth as DimensionValue).value)
          }
        }

        // Only the key's presence is compared, so a check state present in both snapshots with
        // different values changes nothing.
        val baseCheckState: Boolean =
            baseSnapshot != null && baseSnapshot.props.contains(SnapshotKeys.CHECK_STATE)
        val newCheckState: Boolean =
            stateSnapshot != null && stateSnapshot.props.contains(SnapshotKeys.CHECK_STATE)

        if (baseCheckState != newCheckState) {
          // The key appearing adds the id to trackedIds, and its disappearance removes it.
          if (newCheckState) {
            it.trackedIds.add(entryId)
          } else {
            it.trackedIds.remove(entryId)
          }
        }
      }
    }
  }
}
